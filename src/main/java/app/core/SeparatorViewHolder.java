/*
 * A tile holder whose view is a new, empty View created from the parent's context, with false
 * passed on to the base.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

public final class SeparatorViewHolder extends TileViewHolder {
    public SeparatorViewHolder(TileHost host, ViewGroup parent) {
        super(host, new View(parent.getContext()), false);
    }
}
