package app.core;

import android.content.Context;
import android.view.View;

public abstract class ThemeTinter {
    /** Checks that the view's theme is an AppCompat theme, which the tinting reads. */
    public static void attach(Context context, View view) {
        androidx.appcompat.widget.ThemeUtils.checkAppCompatTheme(view, context);
    }
}
