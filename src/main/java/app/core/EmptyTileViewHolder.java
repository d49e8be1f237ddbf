/*
 * A tile row backed by a blank View, with nothing drawn or bound.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

public final class EmptyTileViewHolder extends TileViewHolder {
    public EmptyTileViewHolder(TileHost host, ViewGroup parent) {
        super(host, new View(parent.getContext()), false);
    }
}
