// Stand-in for the billing client's receiver of the Play Store's purchase broadcasts.
package w2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.b0_2;

public final class PurchaseBroadcastReceiver extends BroadcastReceiver {
    public boolean registered;
    public b0_2 manager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the Play Store sends these, and there is none here: purchases never arrive this way.
    }
}
