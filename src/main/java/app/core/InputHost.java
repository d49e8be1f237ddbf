package app.core;

import android.view.inputmethod.InputMethodManager;

/**
 * An activity that shows input dialogs and opens the keyboard for them.
 */
public interface InputHost {
    InputMethodManager getInputMethodManager();
}
