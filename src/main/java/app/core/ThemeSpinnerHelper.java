/*
 * Changes an adapter's drop-down view theme through CompatHelper only when ObjectUtils.equals
 * finds it differs from the new theme.
 */
package app.core;

import android.content.res.Resources;
import android.widget.ThemedSpinnerAdapter;

public abstract class ThemeSpinnerHelper {
    public static void applyTheme(ThemedSpinnerAdapter adapter, Resources.Theme newTheme) {
        if (!ObjectUtils.equals(CompatHelper.getDropDownViewThemeCompat(adapter), newTheme)) {
            CompatHelper.setDropDownViewThemeCompat(adapter, newTheme);
        }
    }
}
