/*
 * Handles animator updates by kind. Only kind 1 is handled: it moves an item's view from its start
 * to its target. Any other kind throws SwitchCaseException.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.View;

import dralalio.launcher.util.SwitchCaseException;

/**
 * Animator updates by kind. 1: an item move, whose view goes from its start to its target as the
 * animation runs.
 */
public final class ItemMoveUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public ItemMoveUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 1:
                ItemMoveAnimatorListener move = (ItemMoveAnimatorListener) target;
                float fraction = animation.getAnimatedFraction();
                // The current fraction is stored on the move listener, so its progress can be read
                // outside the update callback.
                move.progress = fraction;
                View view = move.holder.itemView;
                // This is linear interpolation: with fromX 0 and toX 200, fraction 0.25 gives
                // translationX 50. Y is computed the same way.
                view.setTranslationX(move.fromX + (move.toX - move.fromX) * fraction);
                view.setTranslationY(move.fromY + (move.toY - move.fromY) * fraction);
                return;
            default:
                throw new SwitchCaseException(kind);
        }
    }
}
