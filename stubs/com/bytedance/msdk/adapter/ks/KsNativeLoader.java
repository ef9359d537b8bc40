// Stand-in for the GroMore mediation SDK (not served): the SDK side of the Kuaishou native adapter.
package com.bytedance.msdk.adapter.ks;

import com.bytedance.msdk.adapter.AdapterLoader;

public class KsNativeLoader extends AdapterLoader {
}
