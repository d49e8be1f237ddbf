/*
 * Turns a text field's keyboard editor action into a PostInitCallback call: when the action fires,
 * it hands the host, layout and field to the callback.
 */
package app.core;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Runs a field callback on the field's editor action (done, next ...).
 */
public final class LayoutCallback implements TextView.OnEditorActionListener {
    public final PostInitCallback callback;
    public final FocusHost host;
    public final TextInputLayout layout;
    public final EditText field;
    public final int arity;

    public LayoutCallback(PostInitCallback callback, FocusHost host, TextInputLayout layout, EditText field, int arity) {
        this.callback = callback;
        this.host = host;
        this.layout = layout;
        this.field = field;
        this.arity = arity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only a result of Boolean.TRUE reports the action as handled; false, null or any other
        // value returns false, so the platform goes on to its default action.
        return Boolean.TRUE.equals(callback.onInit(host, layout, field));
    }
}
