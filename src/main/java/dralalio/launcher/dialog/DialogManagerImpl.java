package dralalio.launcher.dialog;

import android.app.Dialog;

import app.core.AppItem;
import app.core.DialogCallback;

/**
 * Shows the app's dialogs, one settings dialog at a time: showing another dismisses the one
 * shown.
 */
public final class DialogManagerImpl {
    public Dialog current;

    public void show(AppItem item, DialogCallback dialog) {
        dialog.bind(item);
        dialog.dialog.show();
    }

    public void showDialog(Dialog dialog) {
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        current = dialog;
        dialog.show();
    }
}
