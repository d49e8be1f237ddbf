/*
 * A tile holder whose view is an empty View created from the parent's context and never added to
 * it.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

public final class BlankTileViewHolder extends TileViewHolder {
    public BlankTileViewHolder(TileHost host, ViewGroup parent, boolean clickable) {
        super(host, new View(parent.getContext()), clickable);
    }
}
