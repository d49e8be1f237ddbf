/*
 * Sets an ImageView's image tint list through the platform setter.
 */
package app.core;

import android.content.res.ColorStateList;
import android.widget.ImageView;

public abstract class ImageTintListUtil {
    public static void setImageTintList(ImageView view, ColorStateList tint) {
        view.setImageTintList(tint);
    }
}
