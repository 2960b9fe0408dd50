// Stand-in for the billing library's immutable-list factory.
package com.google.android.gms.internal.play_billing;

import java.util.Collection;

import s5.ArrayReadOnlyList;
import s5.ReadOnlyList;

public final class zzu {
    public static ReadOnlyList zzk() {
        return new ArrayReadOnlyList(new Object[0], 0);
    }

    public static ReadOnlyList zzj(Collection items) {
        return new ArrayReadOnlyList(items.toArray(), items.size());
    }
}
