// Stand-in for the Kuaishou ad SDK (not served): what a load asks for (placement, ad count, width in px).
package com.kwad.sdk.api;

public class KsScene {
    public final long posId;
    public int adNum = 1, width;

    private KsScene(long posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final KsScene scene;

        public Builder(long posId) {
            scene = new KsScene(posId);
        }

        public Builder adNum(int adNum) {
            scene.adNum = adNum;
            return this;
        }

        public Builder width(int width) {
            scene.width = width;
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
