// Stand-in for the billing client's builder of failure log events.
package com.bumptech.glide;

import billingapi.BillingOutcome;

import com.google.android.gms.internal.play_billing.zzff;

public final class c_2 {
    public static zzff E(int reason, int type, BillingOutcome result) {
        zzff event = zzff.zzv().zzj(type).zzc();
        event.detail = "reason " + reason + ", response " + result.code + ": " + result.message;
        return event;
    }
}
