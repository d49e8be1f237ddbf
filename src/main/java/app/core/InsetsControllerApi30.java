/*
 * Keeps the window and its decor view in the base class, and holds the platform insets controller
 * that the helper returns for that window.
 */
package app.core;

import android.view.Window;
import android.view.WindowInsetsController;

/** API 30 has the platform's WindowInsetsController. */
public final class InsetsControllerApi30 extends InsetsControllerBase {
    public final WindowInsetsController controller;

    public InsetsControllerApi30(Window window) {
        super(window, window.getDecorView());
        this.controller = WindowInsetsHelper.getInsetsController(window);
    }
}
