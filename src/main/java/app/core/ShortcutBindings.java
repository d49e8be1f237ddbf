/*
 * Groups the app coroutine scope with four shortcut components. The constructor stores the five
 * references as given, and the class has no methods that read them.
 */
package app.core;

/**
 * Built by its binding function from the app container; holds what it is given.
 */
public final class ShortcutBindings {
    public final AppCoroutineScope appCoroutineScope;
    public final ShortcutContextComponent shortcutContextComponent;
    public final ShortcutComponent shortcutComponent;
    public final ShortcutStateComponent shortcutStateComponent;
    public final ShortcutEventComponent shortcutEventComponent;

    /**
     * The five parameter types all differ, so passing the arguments in the wrong order fails to
     * compile instead of mismatching silently.
     */
    public ShortcutBindings(AppCoroutineScope appCoroutineScope, ShortcutContextComponent shortcutContextComponent, ShortcutComponent shortcutComponent, ShortcutStateComponent shortcutStateComponent, ShortcutEventComponent shortcutEventComponent) {
        this.appCoroutineScope = appCoroutineScope;
        this.shortcutContextComponent = shortcutContextComponent;
        this.shortcutComponent = shortcutComponent;
        this.shortcutStateComponent = shortcutStateComponent;
        this.shortcutEventComponent = shortcutEventComponent;
    }
}
