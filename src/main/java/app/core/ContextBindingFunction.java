/*
 * Builds a ContextBindings object by pulling its seven collaborators out of a binding scope, and
 * offers a shared instance in INSTANCE.
 */
package app.core;

import android.content.Context;

public final class ContextBindingFunction extends BindingFunction implements BindingFunctionSpec {
    public static final ContextBindingFunction INSTANCE = new ContextBindingFunction();

    public ContextBindingFunction() {
        super(2);
    }

    @Override
    public final Object create(Object scopeObject, Object request) {
        // The request argument is not used, and scopeObject must be a BindingScope or the cast
        // throws ClassCastException. Arguments follow the ContextBindings constructor order, so
        // adding or reordering a dependency means changing both places.
        BindingScope scope = (BindingScope) scopeObject;
        // Each constructor argument is resolved from the scope by its class
        return new ContextBindings(
                (Context) scope.get(null, ClassKeyUtil.keyOf(Context.class), null),
                (ContextComponent) scope.get(null, ClassKeyUtil.keyOf(ContextComponent.class), null),
                (ContextResourceComponent) scope.get(null, ClassKeyUtil.keyOf(ContextResourceComponent.class), null),
                (ContextStateComponent) scope.get(null, ClassKeyUtil.keyOf(ContextStateComponent.class), null),
                (ShortcutHost) scope.get(null, ClassKeyUtil.keyOf(ShortcutHost.class), null),
                (ContextEventComponent) scope.get(null, ClassKeyUtil.keyOf(ContextEventComponent.class), null),
                (ContextSettingsComponent) scope.get(null, ClassKeyUtil.keyOf(ContextSettingsComponent.class), null)
        );
    }
}
