/*
 * Passes an ImageView's image tint straight to the platform: it sets the tint mode and reads back
 * the tint list and the tint mode.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

/** The platform image tint of an ImageView. */
public abstract class ImageTintHelper {
    public static void setImageTintMode(ImageView view, PorterDuff.Mode mode) {
        view.setImageTintMode(mode);
    }

    public static ColorStateList getImageTintList(ImageView view) {
        return view.getImageTintList();
    }

    public static PorterDuff.Mode getImageTintMode(ImageView view) {
        return view.getImageTintMode();
    }
}
