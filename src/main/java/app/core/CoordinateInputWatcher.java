/*
 * A suspend lambda that, when run, re-checks both coordinate fields through the shared
 * CoordinateWatcher and saves the location to CoordinateStore only when both are valid. create
 * copies the captured values into a fresh instance bound to the given completion, and invoke
 * builds one and runs its body at once.
 */
package app.core;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;

/**
 * Saves the typed coordinates when both fields are valid.
 */
public final class CoordinateInputWatcher extends SuspendLambda implements BindingFunctionSpec {
    public final EditText field;
    public final CoordinateWatcher watcher;
    public final CoordinateStore callback;
    public final TextInputLayout layout;
    public final FocusTarget target;

    public CoordinateInputWatcher(EditText field, CoordinateWatcher watcher, CoordinateStore callback, TextInputLayout layout, FocusTarget target, Continuation continuation) {
        super(2, continuation);
        this.field = field;
        this.watcher = watcher;
        this.callback = callback;
        this.layout = layout;
        this.target = target;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new CoordinateInputWatcher(field, watcher, callback, layout, target, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Continuation.of adapts the completion so a library continuation can be passed to create.
        return ((CoordinateInputWatcher) create(scope, Continuation.of((kotlin.coroutines.Continuation) completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        // Both fields are checked as they are now; a bad one shows its own error.
        watcher.fields.afterTextChanged(null);
        CoordinateLocation location = watcher.location;
        // A null location means at least one field failed the check, so nothing is written and the
        // stored coordinates stay as they were.
        if (location != null) {
            callback.save(location);
        }
        return Unit.INSTANCE;
    }
}
