package app.core;

import android.view.View;

/**
 * A holder whose swipe moves its content and reveals a background behind it.
 */
public interface SwipeRevealViewHolder {
    boolean canSwipeLeft();

    boolean canSwipeRight();

    View getSwipeableView();

    View getBackgroundView();
}
