package dralalio.launcher.dialog;

import app.core.AppItem;
import app.core.DialogCallback;

/**
 * Shows the app's dialogs. (Only the member the apps area calls; the settings area owns this class.)
 */
public final class DialogManagerImpl {
    public void show(AppItem item, DialogCallback dialog) {
        dialog.bind(item);
        dialog.dialog.show();
    }
}
