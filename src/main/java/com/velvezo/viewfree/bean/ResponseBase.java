/*
 * Generic response envelope holding an int code, a payload of type T and a message, with a
 * toString for logging.
 */
package com.velvezo.viewfree.bean;

import com.velvezo.viewfree.utils.NoProguard;

public class ResponseBase<T> implements NoProguard {
    public int code;
    public T data;
    public String msg;

    /**
     * The payload appears through its own toString, so beans without an override show only their
     * class name and hash.
     */
    @Override
    public String toString() {
        return "Response{" +
                "Code=" + code +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                '}';
    }
}
