// Stand-in for the GDT ad SDK (not served): turns an error code into an AdError.
package com.qq.e.comm.util;

public class AdErrorConvertor {
    public static AdError formatErrorCode(int code) {
        return new AdError(code, "error code " + code);
    }
}
