package unnamed;

import android.app.Activity;

/**
 * Error and success messages, shown as toasts so that they outlive a screen that finishes.
 */
public class MessageUtils {
    public static void showError(Activity activity, String message) {
        ToastUtils.showToast(activity, message);
    }

    /**
     * Shown exactly like an error: both are short toasts.
     */
    public static void showSuccess(Activity activity, String message) {
        ToastUtils.showToast(activity, message);
    }
}
