package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public final class AppUtils {

    /**
     * Ads are loaded only while a network is connected; premium is checked apart.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null, and with no active network getActiveNetworkInfo
        // returns null; both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the flag that PremiumActivity.grantPremium writes.
     */
    public static boolean isPremiumUser(Context context) {
        // A missing preferences file or key reads as false, so premium holds only once the flag is
        // written.
        return context.getSharedPreferences("isPremium_const", Context.MODE_PRIVATE).getBoolean("isPremium", false);
    }
}
