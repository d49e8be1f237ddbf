package app.core;

import android.graphics.Insets;
import android.graphics.drawable.Drawable;

public abstract class InsetsUtils {
   /**
    * Entry point only; the lookup itself is done by PlatformCompat2.opticalInsetsOf.
    */
   public static Insets getInsets(Drawable drawable) {
      return PlatformCompat2.opticalInsetsOf(drawable);
   }
}
