/*
 * Holds the application Context, three shortcut components and the project's CoroutineScope.
 * ComponentHolderFactory resolves these from the binding scope and passes them in this order.
 */
package app.core;

import android.content.Context;

/**
 * Built by its binding function from the app container; holds what it is given.
 */
public final class ComponentHolder {
    public final Context context;
    public final ShortcutComponentD shortcutComponentD;
    public final ShortcutComponentA shortcutComponentA;
    public final ShortcutComponentB shortcutComponentB;
    public final CoroutineScope coroutineScope;

    /**
     * Values are kept as given, without checks; CoroutineScope here is the app.core interface, not
     * the kotlinx one.
     */
    public ComponentHolder(Context context, ShortcutComponentD shortcutComponentD, ShortcutComponentA shortcutComponentA, ShortcutComponentB shortcutComponentB, CoroutineScope coroutineScope) {
        this.context = context;
        this.shortcutComponentD = shortcutComponentD;
        this.shortcutComponentA = shortcutComponentA;
        this.shortcutComponentB = shortcutComponentB;
        this.coroutineScope = coroutineScope;
    }
}
