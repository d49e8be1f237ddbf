/*
 * A tile view holder that keeps a listener for tile actions and is backed by a new blank View made
 * from the parent's context.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

public final class ActionTileViewHolder extends TileViewHolder {
    public final TileActionListener actionListener;

    public ActionTileViewHolder(TileHost host, ViewGroup parent, TileActionListener actionListener) {
        super(host, new View(parent.getContext()), true);
        this.actionListener = actionListener;
    }
}
