/*
 * Handles drag-to-reorder and swipe gestures on RecyclerView items for an ItemTouchHelper-style
 * callback. getMovementFlags asks the SwipeActionHandler which directions each item allows.
 * onChildDraw then animates the item and reports swipe start and finish, while onMove and onSwiped
 * pass reorders and completed swipes to the same handler. Two fields carry state between calls.
 * isSwiping applies a 0.1 threshold so onSwipeStarted and onSwipeFinished alternate.
 * pendingCleanup is set by onSwiped and consumed by clearView, so finishCleanup runs only after
 * the view has been reset.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

public final class SwipeTouchCallback extends ItemTouchCallbackBase {
    /**
     * Supplies each item's swipe info and receives moves, swipe start and finish, returned items
     * and cleanup.
     */
    public final SwipeActionHandler actionHandler;
    public final ItemSwipeListener swipeListener;
    public static final SwipeCallbackCompanion Companion = new SwipeCallbackCompanion();
    /**
     * True once a swipe without a reveal passes 10% of the item width while the finger is down.
     * Cleared below 10% or in clearView.
     */
    public boolean isSwiping;
    public boolean pendingCleanup;

    public SwipeTouchCallback(SwipeActionHandler actionHandler, ItemSwipeListener swipeListener) {
        this.actionHandler = actionHandler;
        this.swipeListener = swipeListener;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Holders that are not SwipeableItemViewHolderCompat keep both values at 0, so they can be
        // neither dragged nor swiped.
        int dragFlags = 0;
        int swipeFlags = 0;
        if (viewHolder instanceof SwipeableItemViewHolderCompat) {
            SwipeItemInfo swipeInfo = this.actionHandler.getSwipeItemInfo(viewHolder);
            if (swipeInfo != null) {
                swipeFlags = swipeInfo.getSwipeFlags();
                boolean horizontalSwipe = (swipeFlags & 2) == 2;
                boolean reverseHorizontalSwipe = (swipeFlags & 4) == 4;
                // Example: info flags 5 (4|1) give END from bit 4 and START from bit 1, so both
                // swipe directions are allowed. Flags 0 give no swipe.
                swipeFlags = (horizontalSwipe || reverseHorizontalSwipe ? ItemTouchHelper.END : 0) | ((swipeFlags & 1) == 1 ? ItemTouchHelper.START : 0);
                // Drag is allowed only when isSwipeable returns true for this info. Otherwise the
                // item may still swipe but cannot be reordered.
                if (this.actionHandler.isSwipeable(swipeInfo)) {
                    int dragDirs;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // Grids reorder in all four directions and linear lists only vertically. Any
                    // other layout manager throws SwitchCaseException instead of returning flags.
                    if (layoutManager instanceof GridLayoutManager) {
                        dragDirs = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    } else {
                        if (!(layoutManager instanceof LinearLayoutManager)) {
                            throw new SwitchCaseException(recyclerView);
                        }
                        dragDirs = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    }
                    dragFlags = dragDirs;
                } else {
                    dragFlags = 0;
                }
            } else {
                dragFlags = 0;
            }
        }
        // Packs idle (swipe | drag), swipe and drag flags into their bytes.
        return dragFlags << 16 | ((swipeFlags | dragFlags) << 0 | swipeFlags << 8);
    }

    @Override
    public final void onChildDraw(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View view = viewHolder.itemView;
        switch (actionState) {
            case ItemTouchHelper.ACTION_STATE_SWIPE:
                // Swipe progress is dX as a fraction of the item width, negated in RTL so that
                // positive always points toward END, and then clamped to [-1, 1]. Example: a width
                // of 400 with dX -100 in LTR gives -0.25.
                float progress = RangeUtils.clamp(dX / (float) view.getWidth() * (LayoutDirectionState.isRtl ? -1.0F : 1.0F), -1.0F, 1.0F);
                float absProgress = Math.abs(progress);
                // This branch covers a holder that cannot reveal in the current direction, and
                // also zero progress. Here nothing is drawn and only the threshold events are
                // tracked.
                if (!(viewHolder instanceof SwipeRevealViewHolder) || !(progress < 0F && ((SwipeRevealViewHolder) viewHolder).canSwipeLeft() || progress > 0F && ((SwipeRevealViewHolder) viewHolder).canSwipeRight())) {
                    if (isCurrentlyActive) {
                        if (this.isSwiping) {
                            // A single 0.1 threshold is used both ways, and only while the finger
                            // is active. The settle animation after release never fires these
                            // events.
                            if (0.1F > absProgress) {
                                this.isSwiping = false;
                                this.actionHandler.onSwipeFinished();
                            }
                        } else if (0.1F < absProgress) {
                            this.isSwiping = true;
                            this.actionHandler.onSwipeStarted((SwipeableItemViewHolderCompat) viewHolder);
                        }
                    }
                    break;
                }

                // Example: absProgress 0.4 gives a scale of 0.9 and an alpha of 0.8. From 0.5
                // upward alpha stays capped at 1, and a full swipe shrinks the item to 0.75.
                float scale = 1.0F - 0.25F * absProgress;
                float alpha = absProgress * 2F;
                if (alpha > 1F) {
                    alpha = 1.0F;
                }

                SwipeRevealViewHolder swipeRevealViewHolder = (SwipeRevealViewHolder) viewHolder;
                View swipeableItem = swipeRevealViewHolder.getSwipeableView();
                // The position uses raw dX, not the clamped progress.
                swipeableItem.setX(dX);
                swipeableItem.setScaleX(scale);
                swipeableItem.setScaleY(scale);
                View bgView = swipeRevealViewHolder.getBackgroundView();
                if (bgView != null) {
                    bgView.setAlpha(alpha);
                }
            // The swipe case falls through to here and stops.
            case ItemTouchHelper.ACTION_STATE_IDLE:
                break;
            case ItemTouchHelper.ACTION_STATE_DRAG:
                // The tag holds the elevation from before the drag. Null means the view has not
                // been lifted yet, so the lift below happens once per drag.
                Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
                if (isCurrentlyActive && tag == null) {
                    tag = ViewElevationCompat.getElevation(view);
                    float maxElevation = 0.0F;
                    for (int i = 0; i < recyclerView.getChildCount(); ++i) {
                        View child = recyclerView.getChildAt(i);
                        if (child != view) {
                            float elevation = ViewElevationCompat.getElevation(child);
                            if (elevation > maxElevation) {
                                maxElevation = elevation;
                            }
                        }
                    }

                    // Puts the dragged view one unit above its highest sibling so it draws over
                    // them. Example: siblings at 2 and 4 lift it to 5.
                    maxElevation = maxElevation + 1F;
                    ViewElevationCompat.setElevation(view, maxElevation);
                    view.setTag(R.id.item_touch_helper_previous_elevation, tag);
                }

                // Translation is applied on every frame, including when not active, so the drop
                // animation moves the view too.
                view.setTranslationX(dX);
                view.setTranslationY(dY);
                break;
        }

    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // The handler's boolean tells ItemTouchHelper whether the move took place.
        return this.actionHandler.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    // A finished swipe brings the tile back; clearView then runs the cleanup.
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Set before returnItem so that the clearView call after this swipe runs finishCleanup
        // exactly once.
        this.pendingCleanup = true;
        this.actionHandler.returnItem(viewHolder.getAdapterPosition());
    }

    @Override
    public final void clearView(RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        Object oldElevation = view.getTag(R.id.item_touch_helper_previous_elevation);
        // Restores the elevation only if a drag stored a Float. Views that were only swiped have
        // no tag and keep their elevation.
        if (oldElevation instanceof Float) {
            ViewElevationCompat.setElevation(view, (Float) oldElevation);
        }

        // Clearing the tag lets the next drag capture the elevation again.
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0F);
        view.setTranslationY(0.0F);
        // Puts reveal holders back at rest: no offset, normal scale and a hidden background.
        if (viewHolder instanceof SwipeRevealViewHolder) {
            SwipeRevealViewHolder swipeRevealViewHolder = (SwipeRevealViewHolder) viewHolder;
            View swipeableItem = swipeRevealViewHolder.getSwipeableView();
            swipeableItem.setX(0.0F);
            swipeableItem.setScaleX(1.0F);
            swipeableItem.setScaleY(1.0F);
            View bgView = swipeRevealViewHolder.getBackgroundView();
            if (bgView != null) {
                bgView.setAlpha(0.0F);
            }
        }

        // Resets the flag without calling onSwipeFinished.
        this.isSwiping = false;
        // Cancelled swipes and plain drags never reach onSwiped, so they skip finishCleanup.
        if (this.pendingCleanup) {
            this.actionHandler.finishCleanup();
            this.pendingCleanup = false;
        }

    }
}
