// Stand-in for the GroMore mediation SDK (not served): the answer of a Bridge call that has no value of its own.
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

public class MediationValueUtil {
    public static <T> T checkClassType(Class<T> cls) {
        return null;
    }
}
