// Stand-in for the GDT ad SDK (not served): extra parameters of a native ad load.
package com.qq.e.comm.constants;

public class LoadAdParams {
}
