/*
 * Starts a view property fade and returns Unit at once; it does not suspend until the fade ends.
 */
package app.core;

import android.widget.TextView;

import kotlin.Unit;

/**
 * Fades a text view out over duration, then shows the callback's text at full alpha.
 */
public final class FadeCoroutine extends SuspendLambda implements BindingFunctionSpec {
    public final TextView textView;
    public final FocusTarget target;
    public final long duration;
    public final FadeCallback callback;

    public FadeCoroutine(TextView textView, FocusTarget target, long duration, FadeCallback callback, Continuation continuation) {
        super(2, continuation);
        this.textView = textView;
        this.target = target;
        this.duration = duration;
        this.callback = callback;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new FadeCoroutine(textView, target, duration, callback, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Copies itself bound to the given completion, then runs the body with Unit.
        return ((FadeCoroutine) create(scope, Continuation.of((kotlin.coroutines.Continuation) completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed resumed value is rethrown before anything animates.
        ResultChecker.throwOnFailure(result);
        // The text swap waits for the end action, which runs only when the fade ends normally;
        // after a cancel, the old text stays faded.
        textView.animate().alpha(0f).setDuration(duration).withEndAction(() -> {
            textView.setText(callback.text);
            textView.setAlpha(1f);
        });
        return Unit.INSTANCE;
    }
}
