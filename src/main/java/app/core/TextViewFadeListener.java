package app.core;

import android.animation.Animator;
import android.widget.TextView;

public final class TextViewFadeListener implements Animator.AnimatorListener {
    public final TextView callback;
    public final FocusTarget code;
    public final long duration;
    public final FadeCallback data;

    public TextViewFadeListener(FocusTarget target, TextView receiver, long value, FadeCallback message) {
        this.code = target;
        this.callback = receiver;
        this.duration = value;
        this.data = message;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        FocusTarget target = this.code;
        CoroutineScope scope = target.callback;
        // The follow-up fade runs from onAnimationEnd in the target's own coroutine context. The
        // start, cancel and repeat callbacks do nothing.
        Utils.launch(scope, null, new FadeCoroutine(this.callback, target, this.duration, this.data, null), 3);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
