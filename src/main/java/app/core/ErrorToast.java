package app.core;

import android.content.Context;
import android.widget.Toast;

public abstract class ErrorToast {
    /**
     * Shows messageRes (resolved through context) as a toast on toastContext.
     */
    public static void showError(Context context, int messageRes, Context toastContext, int duration) {
        Toast.makeText(toastContext, context.getString(messageRes), duration).show();
    }
}
