// Stand-in for Umeng's UMLogUtils (the served jar fails the JVM's verifier): no log link is made here, the URL stays as given.
package com.umeng.commonsdk.debug;

public class UMLogUtils {
    public static String makeUrl(String url) {
        return url;
    }
}
