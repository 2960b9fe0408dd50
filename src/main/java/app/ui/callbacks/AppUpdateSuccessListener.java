/*
 * Handles the result of a Play Core app update query in one of two ways, picked by the integer
 * mode given at construction. Mode 0 finishes an update that has already downloaded by calling
 * completeUpdate on the activity's AppUpdateManager. Any other mode starts an immediate update
 * flow on the MainActivity when an update is available and the immediate type is allowed. Both
 * paths read the activity's appUpdateManager field, so that field must be set before the listener
 * fires.
 */
package app.ui.callbacks;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;

import compresspdf.compress.pdf.compressimage.compress.images.MainActivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateSuccessListener implements OnSuccessListener {
    /**
     * Selects the branch in onSuccess: 0 completes a downloaded update, and every other value, for
     * example 1, starts the immediate flow.
     */
    public final int mode;
    public final MainActivity activity;

    public AppUpdateSuccessListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.mode) {
            case 0:
                // The cast assumes the task delivered an AppUpdateInfo; any other result type
                // throws ClassCastException here.
                AppUpdateInfo installInfo = (AppUpdateInfo) result;
                // Any status other than DOWNLOADED, such as a download still in progress, leaves
                // the update untouched.
                if (installInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    this.activity.appUpdateManager.completeUpdate();
                    return;
                }
                return;
            default:
                AppUpdateInfo updateInfo = (AppUpdateInfo) result;
                // Only UPDATE_AVAILABLE continues. The IMMEDIATE options are used both to
                // check that the flow is allowed and to start it.
                if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    boolean immediateAllowed = updateInfo.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).setAllowAssetPackDeletion(false).build());
                    if (immediateAllowed) {
                        try {
                            AppUpdateManager appUpdateManager = this.activity.appUpdateManager;
                            AppUpdateOptions appUpdateOptions = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).setAllowAssetPackDeletion(false).build();
                            // Play Core refuses to start the same info's flow twice. The update
                            // screen reports back to the activity under request code 11.
                            appUpdateManager.startUpdateFlowForResult(updateInfo, this.activity, appUpdateOptions, 11);
                            return;
                        } catch (IntentSender.SendIntentException e) {
                            // A failed launch of the update screen is rethrown unchecked, so it
                            // propagates out of onSuccess instead of being swallowed.
                            throw new RuntimeException(e);
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
