/*
 * A tile view holder that also caches the header text view found in its layout.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

public final class HeaderTileViewHolder extends TileViewHolder {
    public final TextView headerTextView;

    public HeaderTileViewHolder(TileHost host, View view, boolean clickable) {
        super(host, view, clickable);
        // This is null when the view has no header_text_view child.
        this.headerTextView = view.findViewById(R.id.header_text_view);
    }
}
