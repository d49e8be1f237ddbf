/*
 * Static wrappers over a window's WindowInsetsController. They show or hide the bars selected by
 * the type mask 1, and they set or clear the light appearance of the status and navigation bars.
 */
package app.core;

import android.view.Window;
import android.view.WindowInsetsController;

public abstract class WindowInsetsHelper {
    public static void clearLightNavigationBars(WindowInsetsController controller) {
        // The mask limits the change to the light-navigation bit, so 0 clears only that bit.
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void setLightNavigationBars(WindowInsetsController controller) {
        // Passing the same bit as both value and mask sets only the light-navigation bit and
        // leaves the other appearance bits unchanged.
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void setLightStatusBars(WindowInsetsController controller) {
        // Only the light-status-bar bit is set; other appearance bits stay as they are.
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void showStatusBars(WindowInsetsController controller) {
        controller.show(1);
    }

    public static WindowInsetsController getInsetsController(Window window) {
        // The platform may return null here, and every other helper calls its controller argument
        // without a check, so callers must test the result first.
        return window.getInsetsController();
    }

    public static void hideStatusBars(WindowInsetsController controller) {
        controller.hide(1);
    }

    public static void clearLightStatusBars(WindowInsetsController controller) {
        // A value of 0 under the light-status mask clears only that bit, which undoes
        // setLightStatusBars.
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
