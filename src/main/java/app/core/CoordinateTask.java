/*
 * A suspend lambda that, when run, writes its text into InitView's preferences under its key.
 * create copies the captured values into a new instance for the given completion, and invoke runs
 * that instance's body directly.
 */
package app.core;

import kotlin.Unit;

/**
 * Stores the text of an input dialog under its key.
 */
public final class CoordinateTask extends SuspendLambda implements BindingFunctionSpec {
    public final InitView initView;
    public final String text;
    public final String key;
    public final FocusTarget target;

    public CoordinateTask(InitView initView, String text, String key, FocusTarget target, Continuation continuation) {
        super(2, continuation);
        this.initView = initView;
        this.text = text;
        this.key = key;
        this.target = target;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new CoordinateTask(initView, text, key, target, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((CoordinateTask) create(scope, Continuation.of((kotlin.coroutines.Continuation) completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown here, before anything is written.
        ResultChecker.throwOnFailure(result);
        // apply stores asynchronously, and any value already under the key is replaced.
        initView.preferences.edit().putString(key, text).apply();
        return Unit.INSTANCE;
    }
}
