// Stand-in for the Kuaishou ad SDK (not served): video playing options of an ad (the placeholder plays no video).
package com.kwad.components.core.internal.api;

public class KSAdVideoPlayConfigImpl {
    public boolean videoSoundEnable;

    public void setVideoSoundEnable(boolean enable) {
        videoSoundEnable = enable;
    }
}
