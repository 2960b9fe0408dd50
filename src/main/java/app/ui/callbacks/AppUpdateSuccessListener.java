package app.ui.callbacks;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;

import compresspdf.compress.pdf.compressimage.compress.images.MainActivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;

/**
 * Mode 0 handles install state; any other mode handles update availability and may start the
 * update flow.
 */
public final class AppUpdateSuccessListener implements OnSuccessListener {
    public final int mode;
    public final MainActivity activity;

    public AppUpdateSuccessListener(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.mode) {
            case 0:
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
                MainActivity mainActivity = this.activity;
                int i = MainActivity.defaultValue;
                mainActivity.getClass();
                // Status 11 (DOWNLOADED) completes the update on the held manager.
                if (appUpdateInfo.installStatus() == 11) {
                    this.activity.appUpdateManager.completeUpdate();
                    return;
                }
                return;
            default:
                AppUpdateInfo appUpdateInfo2 = (AppUpdateInfo) obj;
                MainActivity mainActivity2 = this.activity;
                int i2 = MainActivity.defaultValue;
                mainActivity2.getClass();
                // Only availability value 2 continues. The immediate (1) options are used both to
                // check that the flow is allowed and to start it.
                if (appUpdateInfo2.updateAvailability() == 2) {
                    // Both required option bits are always set, so this check never throws
                    byte b = (byte) 0;
                    byte b2 = (byte) (b | 1);
                    byte b3 = (byte) (b2 | 2);
                    if (b3 != 3) {
                        StringBuilder sb = new StringBuilder();
                        if ((b2 & 1) == 0) {
                            sb.append(" appUpdateType");
                        }
                        if ((b3 & 2) == 0) {
                            sb.append(" allowAssetPackDeletion");
                        }
                        throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
                    }
                    boolean z = appUpdateInfo2.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(1).setAllowAssetPackDeletion(false).build());
                    if (z) {
                        try {
                            AppUpdateManager appUpdateManager = this.activity.appUpdateManager;
                            byte b4 = (byte) b;
                            byte b5 = (byte) (b4 | 1);
                            byte b6 = (byte) (b5 | 2);
                            if (b6 != 3) {
                                StringBuilder sb2 = new StringBuilder();
                                if ((b5 & 1) == 0) {
                                    sb2.append(" appUpdateType");
                                }
                                if ((b6 & 2) == 0) {
                                    sb2.append(" allowAssetPackDeletion");
                                }
                                throw new IllegalStateException("Missing required properties:".concat(sb2.toString()));
                            }
                            AppUpdateOptions appUpdateOptions = AppUpdateOptions.newBuilder(1).setAllowAssetPackDeletion(false).build();
                            // Play Core refuses to start the same info's flow twice. The update
                            // screen reports back to the activity under request code 11.
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo2, this.activity, appUpdateOptions, 11);
                            return;
                        } catch (IntentSender.SendIntentException e) {
                            // A failed launch is rethrown unchecked and crashes instead of being
                            // ignored.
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
