package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class ShortcutKeyUtil {
    public static void logError(Throwable error) {
        ErrorLogger.log(error);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return DrawableLoader.load(context, drawableRes);
    }
}
