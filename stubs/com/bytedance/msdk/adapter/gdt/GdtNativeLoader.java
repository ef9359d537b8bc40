// Stand-in for the GroMore mediation SDK (not served): the SDK side of the GDT native adapter.
package com.bytedance.msdk.adapter.gdt;

import com.bytedance.msdk.adapter.AdapterLoader;

public class GdtNativeLoader extends AdapterLoader {
}
