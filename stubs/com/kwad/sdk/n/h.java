// Stand-in for an internal check of the Kuaishou ad SDK (not served): with no SDK here, nothing is enabled.
package com.kwad.sdk.n;

public class h {
    public static boolean eu(int code) {
        return false;
    }
}
