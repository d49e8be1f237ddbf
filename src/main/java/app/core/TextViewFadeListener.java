/*
 * Animator listener that, once an animation ends, starts a FadeCoroutine on the target's coroutine
 * scope for the same TextView, duration and callback; start, cancel and repeat events do nothing.
 */
package app.core;

import android.animation.Animator;
import android.widget.TextView;

public final class TextViewFadeListener implements Animator.AnimatorListener {
    public final TextView textView;
    public final FocusTarget target;
    public final long duration;
    public final FadeCallback fadeCallback;

    public TextViewFadeListener(FocusTarget target, TextView textView, long duration, FadeCallback fadeCallback) {
        this.target = target;
        this.textView = textView;
        this.duration = duration;
        this.fadeCallback = fadeCallback;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        FocusTarget target = this.target;
        CoroutineScope scope = target.scope;
        // A new coroutine is launched on every end event, since the listener keeps no state
        // between animations.
        Utils.launch(scope, null, new FadeCoroutine(this.textView, target, this.duration, this.fadeCallback, null), 3);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
