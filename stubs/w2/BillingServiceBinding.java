// Stand-in for the billing client's connection to the Play Store billing service.
package w2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class BillingServiceBinding implements ServiceConnection {
    public BillingServiceBinding(PlayBillingClient client, Object listener) {
    }

    // Never bound: there is no Play Store billing service on this host.
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
