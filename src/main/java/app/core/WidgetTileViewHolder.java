/*
 * A TileViewHolder that also keeps a TileActionListener and an int style, while host, view and the
 * clickable flag go to TileViewHolder.
 */
package app.core;

import android.view.View;

public final class WidgetTileViewHolder extends TileViewHolder {
    public final TileActionListener actionListener;
    public final int style;

    public WidgetTileViewHolder(TileHost host, View view, TileActionListener actionListener, boolean clickable, int style) {
        super(host, view, clickable);
        this.actionListener = actionListener;
        this.style = style;
    }
}
