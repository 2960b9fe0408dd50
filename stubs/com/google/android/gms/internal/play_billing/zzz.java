// Stand-in for the billing library's list helper: the first item, or the default for an empty list.
package com.google.android.gms.internal.play_billing;

import java.util.List;

public final class zzz {
    public static Object zza(List list, Object fallback) {
        return list.isEmpty() ? fallback : list.get(0);
    }
}
