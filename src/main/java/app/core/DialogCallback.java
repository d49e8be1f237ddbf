package app.core;

import android.app.Dialog;

/**
 * A dialog shown for an item: binding it to the item titles it with the item's label.
 */
public final class DialogCallback {
    public final Dialog dialog;
    public AppItem item;

    public DialogCallback(Dialog dialog) {
        this.dialog = dialog;
    }

    public void bind(AppItem item) {
        this.item = item;
        dialog.setTitle(item.label);
    }
}
