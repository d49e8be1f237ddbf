package app.core;

import android.view.View;
import android.view.Window;

/** The API 23 insets controller; it adds nothing to the window and view held by its base. */
public class InsetsControllerApi23 extends InsetsControllerBase {
    public InsetsControllerApi23(Window window, View view) {
        super(window, view);
    }
}
