/*
 * Forwards a Resources.Theme unchanged to ThemeUtils.applyTheme.
 */
package app.core;

import android.content.res.Resources;

public abstract class ThemeHelper {
    public static void applyTheme(Resources.Theme theme) {
        ThemeUtils.applyTheme(theme);
    }
}
