/*
 * A tile view holder that always passes false for clickable.
 */
package app.core;

import android.view.View;

public final class LoadingTileViewHolder extends TileViewHolder {
    public LoadingTileViewHolder(TileHost host, View view) {
        super(host, view, false);
    }
}
