/*
 * Animates one RecyclerView item's move with a ValueAnimator that runs from 0 to 1, and an
 * ItemMoveUpdateListener gets each frame. When the animation ends, the moved holder is made
 * recyclable once. Then, unless cancelled is set, the view is either cleared through the owner's
 * callback or queued for cleanup with a ViewPostRunnable posted. The overdraw child is released
 * when it is this item's view. The owner's callback, pendingCleanup, recyclerView and
 * overdrawChild are shared with this listener.
 */
package app.core;

import android.animation.Animator;
import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemMoveAnimatorListener implements Animator.AnimatorListener {

    public final RecyclerHost owner;
    public final ValueAnimator animator;
    public final RecyclerView.ViewHolder item;
    public final RecyclerView.ViewHolder holder;
    public float progress;

    public boolean moveScheduled;

    public final float fromX;
    public final float fromY;
    public final float toX;
    public final float toY;
    public final int position;
    public final int remaining;

    public float previousOffset;
    public boolean started;
    public boolean cancelled;
    public float currentOffset;

    public ItemMoveAnimatorListener(
            RecyclerHost owner, RecyclerView.ViewHolder item, int position,
            float fromX, float fromY, float toX, float toY, int remaining,
            RecyclerView.ViewHolder holder) {
        this.owner = owner;
        this.remaining = remaining;
        // The item field holds the holder argument and the holder field holds the item argument;
        // the animator targets the item argument's view, whose holder is the one ensureStarted
        // makes recyclable.
        this.item = holder;
        cancelled = false;
        started = false;
        this.position = position;
        this.holder = item;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new ItemMoveUpdateListener(1, this));
        animator.setTarget(item.itemView);
        animator.addListener(this);
        progress = 0f;
    }

    public final void ensureStarted(
            @SuppressWarnings("unused") Animator animation) {
        // Idempotent, so onAnimationEnd can call it whether or not it already ran, and
        // setIsRecyclable(true) happens only once.
        if (started) return;

        holder.setIsRecyclable(true);
        started = true;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // intentionally left blank
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ensureStarted(animation);

        // A cancelled move skips both the cleanup and the overdraw release; onAnimationCancel does
        // not set this flag, it only sets progress.
        if (cancelled) {
            return;
        }

        // With no remaining count, the view is cleared at once through the owner's callback;
        // otherwise its view joins pendingCleanup, moveScheduled is set, and a ViewPostRunnable
        // carrying remaining is posted to the RecyclerView's queue.
        if (remaining <= 0) {
            owner.callback.clearView(item);
        } else {
            owner.pendingCleanup.add(item.itemView);
            moveScheduled = true;
            if (remaining > 0) {
                owner.recyclerView.post(new ViewPostRunnable(
                        owner, this, remaining, 5, 0));
            }
        }

        // Only the owner's current overdraw child is released, so an item whose view is not that
        // child leaves it in place.
        if (owner.overdrawChild == item.itemView) {
            owner.releaseOverdrawChild(item.itemView);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Cancelling only marks progress as complete.
        progress = 1f;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        // intentionally left blank
    }
}
