/*
 * A singleton binding function that builds a ComponentHolder by resolving each of its five
 * dependencies from the binding scope by class key.
 */
package app.core;

import android.content.Context;

public final class ComponentHolderFactory extends BindingFunction implements BindingFunctionSpec {

    public static final ComponentHolderFactory INSTANCE = new ComponentHolderFactory();

    public ComponentHolderFactory() {
        super(2);
    }

    @Override
    public final Object create(Object arg0, Object arg1) {
        BindingScope scope = (BindingScope) arg0;
        BindingRequest req = (BindingRequest) arg1;
        // Each dependency is looked up by the key of its class, with null for the other two
        // resolve arguments, in the order of the ComponentHolder constructor; every result is cast
        // to the parameter type.
        return new ComponentHolder((Context) scope.resolve(null, ClassKeyUtil.keyOf(Context.class), null), (ShortcutComponentD) scope.resolve(null, ClassKeyUtil.keyOf(ShortcutComponentD.class), null), (ShortcutComponentA) scope.resolve(null, ClassKeyUtil.keyOf(ShortcutComponentA.class), null), (ShortcutComponentB) scope.resolve(null, ClassKeyUtil.keyOf(ShortcutComponentB.class), null), (CoroutineScope) scope.resolve(null, ClassKeyUtil.keyOf(CoroutineScope.class), null));
    }
}
