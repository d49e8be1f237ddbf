package app.core;

import android.view.View;
import android.view.Window;

/** The API 26 insets controller; it adds nothing to the window and view held by its base. */
public class InsetsControllerApi26 extends InsetsControllerApi23 {
    public InsetsControllerApi26(Window window, View view) {
        super(window, view);
    }
}
