package app.core;

import android.view.View;
import android.view.Window;

/** Holds the window and the view given to an insets controller. */
public class InsetsControllerBase {
    public final Window window;
    public final View view;

    public InsetsControllerBase(Window window, View view) {
        this.window = window;
        this.view = view;
    }
}
