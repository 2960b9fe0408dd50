/*
 * Counts down three seconds, ticking each second but doing nothing on a tick. When it finishes it
 * marks the exit screen's ad as shown, so an exit click stops waiting for a native ad.
 */
package app.adlisteners;

import android.os.CountDownTimer;

import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.ExitScreen;

public final class ExitTimer extends CountDownTimer
{
    public final ExitScreen screen;

    public ExitTimer(ExitScreen exitScreen)
    {
        super(3000, 1000);
        this.screen = exitScreen;
    }

    @Override
    public void onFinish()
    {
        this.screen.adShown = true;
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
    }
}
