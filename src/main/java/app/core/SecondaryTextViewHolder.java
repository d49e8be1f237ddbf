/*
 * A tile content holder that also looks up the secondary_text_view child once, at construction,
 * and keeps a reference to it.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

public final class SecondaryTextViewHolder extends TileContentViewHolder {
    public final TextView secondaryTextView;

    public SecondaryTextViewHolder(TileHost host, View view, int style, boolean clickable) {
        super(host, view, style, clickable);
        // findViewById gives null if the inflated layout has no view with that id.
        this.secondaryTextView = view.findViewById(R.id.secondary_text_view);
    }
}
