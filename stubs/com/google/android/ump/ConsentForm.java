// Stand-in for UMP consent's ConsentForm: showing it stands for the user answering at once, so
// consent becomes obtained (status 3) and the form is dismissed. Also stands in for its nested
// OnConsentFormDismissedListener.
package com.google.android.ump;

import android.app.Activity;

public class ConsentForm {
    final ConsentInformation info;

    public ConsentForm(ConsentInformation info) {
        this.info = info;
    }

    public void show(Activity activity, OnConsentFormDismissedListener dismissed) {
        info.status = 3;
        dismissed.onConsentFormDismissed();
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed();
    }
}
