/*
 * A tile view holder for a notification preview that also keeps whether it shows as a popup, its
 * line limit and its gravity.
 */
package app.core;

import android.view.View;

public final class NotificationPreviewViewHolder extends TileViewHolder {
    public final boolean popup;
    public final int maxLines;
    public final int gravity;

    public NotificationPreviewViewHolder(TileHost host, View view, boolean popup, int maxLines, boolean clickable, int gravity) {
        super(host, view, clickable);
        this.popup = popup;
        this.maxLines = maxLines;
        this.gravity = gravity;
    }
}
