/*
 * TextWatcher that ignores the before-change and during-change events. After every edit it calls
 * callback.onInit with the stored host, layout and field, so that callback's setup logic reruns on
 * each change. arity is stored but never read here.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Runs a field callback after each change of the field's text.
 */
public final class TextCallback implements TextWatcher {
    public final PostInitCallback callback;
    public final FocusHost host;
    public final TextInputLayout layout;
    public final EditText field;
    public final int arity;

    public TextCallback(PostInitCallback callback, FocusHost host, TextInputLayout layout, EditText field, int arity) {
        this.callback = callback;
        this.host = host;
        this.layout = layout;
        this.field = field;
        this.arity = arity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * This also fires for programmatic setText; if onInit changes the field's text, this watcher
     * is triggered again.
     */
    @Override
    public void afterTextChanged(Editable s) {
        callback.onInit(host, layout, field);
    }
}
