// Stand-in for an internal class of the Baidu ad SDK (not served): its settings lookup, which holds nothing here.
package com.baidu.mobads.sdk.internal;

public class c {
    private static final c INSTANCE = new c();

    public static c a() {
        return INSTANCE;
    }

    public Entry a(String key) {
        return new Entry();
    }

    public static class Entry {
        public Object a() {
            return null;
        }
    }
}
