package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Static helpers, and the base of the value nodes and the executor.
 */
public abstract class ShortcutUtils {
    /** The dependency graph's provider of the default key (empty). */
    public static final ComponentProvider defaultKey = () -> "";
    public Object getValue() {
        return null;
    }

    /** A value node stays itself unless it overrides this check. */
    public ShortcutUtils resolve(String message, Resolver predicate) {
        return this;
    }

    public static View inflateLayout(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    /**
     * Starts the intent; a missing activity is logged and the click does nothing.
     */
    public static void startIntent(Context context, Intent intent, View view) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ErrorLogger.log(e);
        }
    }

    public static boolean isShortcut(WidgetItem item) {
        return item.shortcut;
    }
}
