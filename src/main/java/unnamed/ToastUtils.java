/*
 * Shows the message as a short toast on the given activity.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

public class ToastUtils {
    public static void showToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
