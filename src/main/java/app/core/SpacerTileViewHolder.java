/*
 * Tile holder whose view is an empty Space, leaving a blank gap in the tile list.
 */
package app.core;

import android.view.ViewGroup;
import android.widget.Space;

public final class SpacerTileViewHolder extends TileViewHolder {
    public SpacerTileViewHolder(TileHost host, ViewGroup parent) {
        super(host, new Space(parent.getContext()), false);
    }
}
