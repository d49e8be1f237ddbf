/*
 * Reads and sets a view's elevation through AndroidX ViewCompat rather than calling the view
 * directly.
 */
package app.core;

import android.view.View;

import androidx.core.view.ViewCompat;

public abstract class ViewElevationCompat {
    public static float getElevation(View view) {
        return ViewCompat.getElevation(view);
    }

    public static void setElevation(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }
}
