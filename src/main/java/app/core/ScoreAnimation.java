/*
 * A coroutine body that, once resumed without failure, posts an alpha animation to the activity's
 * content view and returns Unit at once, without waiting for the animation to run or finish.
 */
package app.core;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import kotlin.Unit;

/**
 * Flashes the home content when a game ends: its alpha goes from `from` to `to`, count times.
 */
public final class ScoreAnimation extends SuspendLambda implements BindingFunctionSpec {
    public final ArcadeGameContext context;
    public final int count;
    public final float from;
    public final float to;

    public ScoreAnimation(ArcadeGameContext context, int count, float from, float to, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.count = count;
        this.from = from;
        this.to = to;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ScoreAnimation(context, count, from, to, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Wraps the completion in the app's Continuation type, makes a copy with it, then starts
        // the copy with Unit.
        return ((ScoreAnimation) create(scope, Continuation.of((kotlin.coroutines.Continuation) completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        View content = context.activity.getContentLayout();
        // Posting defers the animator to the view's message queue, so it is built and started on
        // the view's thread.
        content.post(() -> {
            ObjectAnimator animator = ObjectAnimator.ofFloat(content, View.ALPHA, from, to);
            // The repeat count is the number of extra plays after the first. A count of 3 gives
            // setRepeatCount(2), which is three passes; a count of 1 plays once; a count of 0
            // gives -1, which ValueAnimator treats as INFINITE.
            animator.setRepeatCount(count - 1);
            // RESTART jumps back to from at each repeat instead of reversing; when the animation
            // ends, the alpha is left at to.
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.start();
        });
        return Unit.INSTANCE;
    }
}
