// Stand-in for a billing library internal with three uses: the client's event logger (G failures,
// H successes), its broadcast manager (f the context, g the receiver) and the product params builder
// (f the product details, g the offer token).
package androidx.appcompat.widget;

import android.util.Log;

import com.google.android.gms.internal.play_billing.zzff;

import owners.Owner;

public final class b0_2 {
    public Object f;
    public Object g;

    public b0_2(Owner owner) {
    }

    public final void G(zzff event) {
        Log.w("BillingLogger", "failed: " + event);
    }

    public final void H(zzff event) {
        Log.i("BillingLogger", "succeeded: " + event);
    }
}
