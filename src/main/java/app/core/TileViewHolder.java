/*
 * Base holder of the home tiles, keeping their host and whether they are clickable; the content
 * and unknown tile holders extend it.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TileViewHolder extends RecyclerView.ViewHolder implements SwipeableItemViewHolderCompat {
    public final TileHost host;
    public final boolean clickable;

    public TileViewHolder(TileHost host, View view, boolean clickable) {
        super(view);
        this.host = host;
        this.clickable = clickable;
    }
}
