// Stand-in for androidx.core's receiver registration for API 33+, which must say whether it is exported.
package l0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class ReceiverCompat {
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // The Play Store, another app, sends these broadcasts.
        return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
