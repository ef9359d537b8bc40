// Stand-in for Umeng's UMConfigure (the served jar fails the JVM's verifier): analytics are not set up here.
package com.umeng.commonsdk;

public class UMConfigure {
    public static void setLogEnabled(boolean enabled) {
    }
}
