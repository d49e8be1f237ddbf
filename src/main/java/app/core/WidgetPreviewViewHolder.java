/*
 * A TileViewHolder whose third constructor argument is always true.
 */
package app.core;

import android.view.View;

public final class WidgetPreviewViewHolder extends TileViewHolder {
    public WidgetPreviewViewHolder(TileHost host, View view) {
        super(host, view, true);
    }
}
