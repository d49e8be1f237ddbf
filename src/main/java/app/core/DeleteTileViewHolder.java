package app.core;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The delete target shown while a tile is dragged: the delete icon.
 */
public final class DeleteTileViewHolder extends TileViewHolder {
    public DeleteTileViewHolder(TileHost host, ViewGroup parent, Drawable icon) {
        super(host, new ImageView(parent.getContext()), false);
        ((ImageView) itemView).setImageDrawable(icon);
    }
}
