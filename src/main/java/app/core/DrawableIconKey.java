/*
 * Resolves a launcher drawable by resource id through the icon source's context. resourceName
 * fills both name fields of IconKey.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * The key of a drawable resource of the launcher itself.
 */
public final class DrawableIconKey extends IconKey {
    public DrawableIconKey(String resourceName, int resourceId) {
        super(resourceName, resourceName, resourceId);
    }

    public final Drawable getDrawable(IconSource iconSource) {
        try {
            return ((IconSourceImpl) iconSource).context.getDrawable(resourceId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
