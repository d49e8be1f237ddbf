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
    public ShortcutUtils resolve(String message, ValuePredicate predicate) {
        return this;
    }

    public static View inflateLayout(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    /**
     * Starts the intent from the clicked view's context (the activity) when there is one; a
     * missing or refused activity fails with ActivityLaunchFailedException.
     */
    public static void startActivity(Context context, Intent intent, View view)
            throws dralalio.launcher.util.exception.ActivityLaunchFailedException {
        try {
            (view != null ? view.getContext() : context).startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            throw new dralalio.launcher.util.exception.ActivityLaunchFailedException(e);
        }
    }

    /**
     * Starts the intent, from the clicked view's context when there is one; a missing activity
     * is logged and the click does nothing.
     */
    public static void startIntent(Context context, Intent intent, View view) {
        try {
            (view != null ? view.getContext() : context).startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ErrorLogger.log(e);
        }
    }

    public static boolean isShortcut(WidgetItem item) {
        return item.shortcut;
    }
}
