package app.core;

import android.view.View;
import android.view.Window;

/** API 23 adds light status bars. */
public class InsetsControllerApi23 extends InsetsControllerBase {
    public InsetsControllerApi23(Window window, View view) {
        super(window, view);
    }
}
