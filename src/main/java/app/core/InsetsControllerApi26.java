package app.core;

import android.view.View;
import android.view.Window;

/** API 26 adds light navigation bars. */
public class InsetsControllerApi26 extends InsetsControllerApi23 {
    public InsetsControllerApi26(Window window, View view) {
        super(window, view);
    }
}
