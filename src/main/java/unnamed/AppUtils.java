/*
 * Stores every value as a string in one private preferences file and checks for an active
 * connection. It keeps at most one progress dialog open through a static reference that showing
 * and dismissing both update.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The app's stored values, the network check and the one progress dialog shown at a time.
 */
public class AppUtils {
    private static final String PREFERENCES_NAME = "app_preferences";
    private static ProgressDialog progressDialog;

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static String getPreference(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void setPreference(Context context, String key, String value) {
        // commit() writes synchronously, so a read straight after the call, as the tests make,
        // already sees the value.
        preferences(context).edit().putString(key, value).commit();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null, which reads as unavailable.
        return network != null && network.isConnected();
    }

    public static void showProgressDialog(Context context, String message) {
        dismissProgressDialog();
        // The dialog can't be cancelled by the user (last argument false), so every show needs a
        // matching dismissProgressDialog.
        progressDialog = ProgressDialog.show(context, null, message, true, false);
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
