package app.core;

import android.content.pm.LauncherActivityInfo;

/**
 * An item's own icon, loaded when asked: kind 2 is an activity's icon at the cache's density
 * (owner the IconCache, arg the LauncherActivityInfo), kind 5 the dots icon (owner the item, arg
 * the DotsIconRenderer).
 */
public final class IconTask {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public IconTask(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    public final Object getDrawable() {
        switch (kind) {
            case 2:
                return ((LauncherActivityInfo) arg).getIcon(((IconCache) owner).iconDensity);
            case 5:
                return DotsIconRenderer.renderIcon(this);
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
