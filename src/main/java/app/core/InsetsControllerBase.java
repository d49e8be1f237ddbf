package app.core;

import android.view.View;
import android.view.Window;

/** Controls the system bars of a window through its decor view's flags (before API 23). */
public class InsetsControllerBase {
    public final Window window;
    public final View view;

    public InsetsControllerBase(Window window, View view) {
        this.window = window;
        this.view = view;
    }
}
