/*
 * Holds a new empty View that is not clickable and has no header or swipe parts.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

public final class UnknownTileViewHolder extends TileViewHolder {
    public UnknownTileViewHolder(TileHost host, ViewGroup parent) {
        super(host, new View(parent.getContext()), false);
    }
}
