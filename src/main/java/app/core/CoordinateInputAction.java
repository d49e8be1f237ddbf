/*
 * Handles an editor action in one of two ways chosen by kind, and either way launches a coroutine
 * task and returns false at once. Kind 0 reads the field's text and launches a CoordinateTask in
 * the InitView's scope. Any other kind launches a CoordinateInputWatcher in the FocusTarget's
 * dialog scope.
 */
package app.core;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class CoordinateInputAction extends BindingFunction implements PostInitCallback {

    /**
     * What state and extra hold depends on kind: an InitView and a String for kind 0, otherwise a
     * CoordinateWatcher and a CoordinateStore. A mismatch fails with a ClassCastException in
     * handle.
     */
    public final Object state;
    public final Object extra;
    public final int kind;

    public CoordinateInputAction(Object state, int kind, Object extra) {
        super(3);
        this.kind = kind;
        this.state = state;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        // Both branches make the same call, and the real split by kind happens inside handle.
        switch (kind) {
            case 0:
                return handle((FocusTarget) arg0, (TextInputLayout) arg1, (EditText) arg2);
            default:
                return handle((FocusTarget) arg0, (TextInputLayout) arg1, (EditText) arg2);
        }
    }

    public final Boolean handle(FocusTarget input, TextInputLayout layout, EditText field) {
        switch (kind) {
            case 0: {
                String currentText = TextHelper.getText(field);
                InitView initView = (InitView) state;
                CoroutineScope scope = initView.scope;
                CoordinateTask coordinateTask = new CoordinateTask(initView, currentText, (String) extra, input, null);
                Utils.launch(scope, null, coordinateTask, 3);
                // The result is returned without waiting for the launched task.
                return Boolean.FALSE;
            }
            default: {
                DialogScope scope = input.scope;
                CoordinateInputWatcher saveTask = new CoordinateInputWatcher(field, (CoordinateWatcher) state, (CoordinateStore) extra, layout, input, null);
                Utils.launch(scope, null, saveTask, 3);
                return Boolean.FALSE;
            }
        }
    }
}
