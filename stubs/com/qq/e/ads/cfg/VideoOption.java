// Stand-in for the GDT ad SDK (not served): video playing options of an ad (the placeholder plays no video).
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
