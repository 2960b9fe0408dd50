// Stand-in for the billing library's null check.
package com.google.android.gms.internal.play_billing;

public final class zzm {
    public static void zzc(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
