/*
 * Sets a view's bounds through FontApiCompat.setLeftTopRightBottom. The first NoSuchMethodError
 * turns the call off for the rest of the process.
 */
package app.core;

import android.view.View;

public class OverScrollDispatcher extends OverScrollBase {

    /**
     * Static, so one failure disables every instance. Nothing here sets it back to true.
     */
    public static boolean sNativeAvailable = true;

    @Override
    public void dispatchTransform(View targetView, int l, int t, int r, int b) {
        if (sNativeAvailable) {
            try {
                FontApiCompat.setLeftTopRightBottom(targetView, l, t, r, b);
            } catch (NoSuchMethodError e) {
                // method missing on this platform: stop trying
                sNativeAvailable = false;
            }
        }
    }
}
