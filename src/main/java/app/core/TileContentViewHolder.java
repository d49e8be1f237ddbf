/*
 * Looks up a tile's header text and swipe views once, in the constructor, and answers the swipe
 * callbacks from them. Swiping is offered in both directions only when the layout has a swipe
 * background. When the layout has no swipe content child, the whole tile is the view that moves.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * A tile with a header text; where its layout has a swipe background, a swipe moves the content
 * and reveals the background.
 */
public class TileContentViewHolder extends TileViewHolder implements SwipeRevealViewHolder {
    public final TextView headerTextView;
    public final View contentView;
    public final View backgroundView;
    public final int style;
    public final boolean showIcon;

    public TileContentViewHolder(TileHost host, View view, int style, boolean clickable) {
        // This constructor is for styled tiles, and their icon is always shown.
        this(host, view, style, true, clickable);
    }

    public TileContentViewHolder(TileHost host, View view, boolean showIcon, boolean clickable) {
        // This constructor is for icon tiles; their style is 0.
        this(host, view, 0, showIcon, clickable);
    }

    private TileContentViewHolder(TileHost host, View view, int style, boolean showIcon, boolean clickable) {
        super(host, view, clickable);
        this.style = style;
        this.showIcon = showIcon;
        this.headerTextView = view.findViewById(R.id.header_text_view);
        View content = view.findViewById(R.id.swipe_content);
        // A layout without swipe_content swipes the whole item view.
        this.contentView = content != null ? content : view;
        // This is null when the layout has no swipe_background, and then both canSwipe methods
        // answer false.
        this.backgroundView = view.findViewById(R.id.swipe_background);
    }

    @Override
    public boolean canSwipeLeft() {
        return backgroundView != null;
    }

    @Override
    public boolean canSwipeRight() {
        return backgroundView != null;
    }

    @Override
    public View getSwipeableView() {
        return contentView;
    }

    @Override
    public View getBackgroundView() {
        return backgroundView;
    }
}
