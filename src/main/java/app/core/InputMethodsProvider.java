/*
 * Adds a default accessor that returns the host's input method manager.
 */
package app.core;

import android.view.inputmethod.InputMethodManager;

public interface InputMethodsProvider extends InputHost {
    default InputMethodManager inputMethodManager() {
        return getInputMethodManager();
    }
}
