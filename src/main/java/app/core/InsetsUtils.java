package app.core;

import android.graphics.Insets;
import android.graphics.drawable.Drawable;

public abstract class InsetsUtils {
   /**
    * Entry point only; the lookup itself is done by PlatformCompat.opticalInsetsOf.
    */
   public static Insets getInsets(Drawable drawable) {
      return PlatformCompat.opticalInsetsOf(drawable);
   }
}
