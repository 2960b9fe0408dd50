/*
 * Video lifecycle callback for native ads, whose video-end handler only passes on to the base
 * implementation.
 */
package app.adlisteners;

import com.google.android.gms.ads.VideoController;

public final class VideoCallback extends VideoController.VideoLifecycleCallbacks
{
    @Override
    public void onVideoEnd()
    {
        super.onVideoEnd();
    }
}
