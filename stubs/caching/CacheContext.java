// Stand-in for a network cache's context holder.
package caching;

import android.content.Context;

public final class CacheContext {
    public final Context context;

    public CacheContext(Context context) {
        this.context = context;
    }
}
