/*
 * Builds a ShortcutBindings object from five dependencies looked up in a binding scope, with a
 * shared instance in INSTANCE.
 */
package app.core;

public final class ShortcutBindingFunction extends BindingFunction implements BindingFunctionSpec {
    public static final ShortcutBindingFunction INSTANCE = new ShortcutBindingFunction();

    public ShortcutBindingFunction() {
        super(2);
    }

    @Override
    public final Object create(Object scopeObject, Object request) {
        // scopeObject must be a BindingScope and request is ignored; the argument order must match
        // the ShortcutBindings constructor.
        BindingScope scope = (BindingScope) scopeObject;
        // Each constructor argument is resolved from the scope by its class
        return new ShortcutBindings(
                (AppCoroutineScope) scope.get(null, ClassKeyUtil.keyOf(AppCoroutineScope.class), null),
                (ShortcutContextComponent) scope.get(null, ClassKeyUtil.keyOf(ShortcutContextComponent.class), null),
                (ShortcutComponent) scope.get(null, ClassKeyUtil.keyOf(ShortcutComponent.class), null),
                (ShortcutStateComponent) scope.get(null, ClassKeyUtil.keyOf(ShortcutStateComponent.class), null),
                (ShortcutEventComponent) scope.get(null, ClassKeyUtil.keyOf(ShortcutEventComponent.class), null)
        );
    }
}
