package app.core;

import android.view.View;

/** The app's listener for key events that no view handled. */
public interface UnhandledKeyListener extends View.OnUnhandledKeyEventListener {
}
