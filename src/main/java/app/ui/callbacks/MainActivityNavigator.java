package app.ui.callbacks;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import compresspdf.compress.pdf.compressimage.compress.images.MainActivity;

/**
 * Holds the MainActivity for the install state listener it implements.
 */
public final class MainActivityNavigator implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public MainActivityNavigator(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * A downloaded update (status 11) is completed, as onResume's check does.
     */
    @Override
    public final void onStateUpdate(InstallState state) {
        if (state.installStatus() == 11) {
            this.activity.appUpdateManager.completeUpdate();
        }
    }
}
