/*
 * Wraps a bare View as a tile row and records whether it is inset.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * A one-pixel line, inset or full width.
 */
public final class DividerTileViewHolder extends TileViewHolder {
    public final boolean inset;

    public DividerTileViewHolder(TileHost host, ViewGroup parent, boolean inset) {
        super(host, new View(parent.getContext()), false);
        this.inset = inset;
        // A minimum height of 1 keeps the empty view from collapsing to zero.
        itemView.setMinimumHeight(1);
    }
}
