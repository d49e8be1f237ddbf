package dralalio.launcher.dialog;

import android.app.Dialog;

/**
 * Shows one dialog at a time: showing another dismisses the one shown.
 */
public final class DialogManagerImpl {
    public Dialog current;

    public void showDialog(Dialog dialog) {
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        current = dialog;
        dialog.show();
    }
}
