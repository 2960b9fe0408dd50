// Stand-in for the billing library's logging and response-bundle helpers.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class zzb {
    public static void zzi(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void zzj(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void zzk(String tag, String msg, Throwable error) {
        Log.w(tag, msg, error);
    }

    // The service's response code; 6 (ERROR) when there is no response.
    public static int zzb(Bundle response, String tag) {
        return response == null ? 6 : response.getInt("RESPONSE_CODE", 0);
    }

    public static String zzf(Bundle response, String tag) {
        return response == null ? "" : response.getString("DEBUG_MESSAGE", "");
    }
}
