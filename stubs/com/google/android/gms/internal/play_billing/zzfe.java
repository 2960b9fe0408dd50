// Stand-in for the billing library's log event builder.
package com.google.android.gms.internal.play_billing;

public final class zzfe {
    private final zzff event = new zzff();

    public zzfe zzj(int type) {
        event.type = type;
        return this;
    }

    public zzff zzc() {
        return event;
    }
}
