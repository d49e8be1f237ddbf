/*
 * A tile view holder that also keeps an int style given by its creator.
 */
package app.core;

import android.view.View;

public final class HeadlineTileViewHolder extends TileViewHolder {
    public final int style;

    public HeadlineTileViewHolder(TileHost host, View view, boolean clickable, int style) {
        super(host, view, clickable);
        this.style = style;
    }
}
