package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What the swipe callback asks about an item and tells of a swipe; the tile list answers.
 */
public interface SwipeActionHandler {
    SwipeItemInfo getSwipeItemInfo(RecyclerView.ViewHolder viewHolder);

    boolean isSwipeable(SwipeItemInfo info);

    void onSwipeStarted(SwipeableItemViewHolderCompat viewHolder);

    void onSwipeFinished();

    void finishCleanup();

    /** Moves the dragged item from one position to the other. */
    boolean moveItem(int from, int to);

    /** Brings a swiped item back into its place. */
    void returnItem(int position);
}
