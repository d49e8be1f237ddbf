/*
 * A suspend block of arity two. invoke creates a fresh instance tied to the caller's continuation
 * and runs its body directly. The body hides the keyboard using the content layout's window token.
 */
package app.core;

import kotlin.Unit;

/**
 * Hides the soft keyboard the game may have opened.
 */
public final class DismissBlock extends SuspendLambda implements BindingFunctionSpec {
    public final ArcadeGameContext context;

    public DismissBlock(ArcadeGameContext context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Each run gets its own instance holding the same game context.
        return new DismissBlock(context, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((DismissBlock) create(scope, Continuation.of((kotlin.coroutines.Continuation) completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed incoming result is rethrown here, before any keyboard work.
        ResultChecker.throwOnFailure(result);
        context.activity.getInputMethodManager().hideSoftInputFromWindow(context.activity.getContentLayout().getWindowToken(), 0);
        return Unit.INSTANCE;
    }
}
