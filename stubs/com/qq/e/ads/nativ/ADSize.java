// Stand-in for the GDT ad SDK (not served): an express ad's size in dp (-1 full width, -2 auto height).
package com.qq.e.ads.nativ;

public class ADSize {
    public final int width, height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
