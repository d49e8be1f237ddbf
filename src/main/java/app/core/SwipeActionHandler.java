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
}
