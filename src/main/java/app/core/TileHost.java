package app.core;

import android.graphics.Bitmap;
import android.view.View;

/**
 * What hosts the tiles: the home activity; each tile holder keeps it.
 */
public interface TileHost {
    /** The icon loaded for a tile's item, or null. */
    Bitmap getIcon(Object item);

    void onTileClicked(Object item);

    void onTileLongClicked(View tile, Object item);
}
