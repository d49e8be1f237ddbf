package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class ShortcutKeyUtil {
    /** The dependency graph's provider of the default shortcut id (none: 0). */
    public static final ComponentProvider defaultId = () -> 0L;
    public static void logError(Throwable error) {
        ErrorLogger.log(error);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return DrawableLoader.load(context, drawableRes);
    }

    /**
     * A shortcut's key: its package, its own id and its user's serial number.
     */
    public static String getShortcutId(ShortcutItem item) {
        String id = item instanceof ShortcutInfoAdapter ? ((ShortcutInfoAdapter) item).shortcutInfo.getId() : null;
        return item.getPackageName() + "/" + id + "#" + item.getUserId();
    }
}
