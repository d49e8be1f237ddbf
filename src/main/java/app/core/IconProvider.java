package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * An icon pack or another source of item icons. A raw provider's icons are badged like the
 * default icon.
 */
public interface IconProvider {
    Drawable loadItemIcon(Context context, ItemInfo item, Drawable defaultIcon, int iconSize);

    boolean isRaw();

    Drawable loadIcon(Context context, ItemInfo item, IconTask task, int iconSize);
}
