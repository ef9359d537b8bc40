/*
 * Shares one app-wide BehaviorSubject as an event bus, so a new subscriber first receives the most
 * recent posted object.
 */
package app.util;

import io.reactivex.subjects.BehaviorSubject;

public class RxBus {
    public static final BehaviorSubject<Object> subject = BehaviorSubject.create();
    public static BehaviorSubject<Object> getSubject() {
        return subject;
    }
}
