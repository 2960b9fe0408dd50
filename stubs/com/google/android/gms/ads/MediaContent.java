// Stand-in for Google Mobile Ads' MediaContent.
package com.google.android.gms.ads;

public class MediaContent {
    public final VideoController videoController;

    public MediaContent(VideoController videoController) {
        this.videoController = videoController;
    }

    public VideoController getVideoController() {
        return videoController;
    }
}
