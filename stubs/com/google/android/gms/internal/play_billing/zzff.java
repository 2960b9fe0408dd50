// Stand-in for the billing library's log event (operation type and details).
package com.google.android.gms.internal.play_billing;

public final class zzff {
    public int type;
    public String detail = "";

    public static zzfe zzv() {
        return new zzfe();
    }

    @Override
    public String toString() {
        return "operation " + type + " " + detail;
    }
}
