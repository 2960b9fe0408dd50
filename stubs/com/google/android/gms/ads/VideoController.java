// Stand-in for Google Mobile Ads' VideoController: a stand-in ad holds video only when a test says so.
package com.google.android.gms.ads;

public class VideoController {
    public final boolean video;
    public VideoLifecycleCallbacks callbacks;

    public VideoController(boolean video) {
        this.video = video;
    }

    public boolean hasVideoContent() {
        return video;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
