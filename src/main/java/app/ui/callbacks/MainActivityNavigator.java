package app.ui.callbacks;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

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
     * A downloaded update is completed, as onResume's check does.
     */
    @Override
    public final void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            this.activity.appUpdateManager.completeUpdate();
        }
    }
}
