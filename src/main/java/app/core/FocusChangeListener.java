package app.core;

import android.view.View;

import dralalio.launcher.util.SwitchCaseException;

/**
 * Focus changes by kind. 0: a field of an input dialog that loses focus closes the keyboard.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                if (!hasFocus) {
                    ((InputHost) ((FocusHost) target).owner).getInputMethodManager().hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return;
            default:
                throw new SwitchCaseException(kind);
        }
    }
}
