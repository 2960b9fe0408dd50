// Stand-in for UMP consent's ConsentForm: showing it stands for the user answering at once, so
// consent becomes obtained (status 3) and the form is dismissed.
package r5;

import android.app.Activity;

import consent.ConsentInformation;

public class c_2 {
    final ConsentInformation info;

    public c_2(ConsentInformation info) {
        this.info = info;
    }

    public void show(Activity activity, b_2 dismissed) {
        info.status = 3;
        dismissed.a();
    }
}
