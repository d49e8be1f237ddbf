/*
 * Builds a BlacklistChecker from a binding scope: invoke looks up six dependencies by their class
 * keys and passes them to the constructor in a fixed order. The request argument is cast but never
 * read, and the factory holds no state, so the shared INSTANCE can serve every lookup.
 */
package app.core;

import android.content.Context;

public final class BlacklistCheckerFactory extends BindingFunction implements BindingFunctionSpec {
    public static final BlacklistCheckerFactory INSTANCE = new BlacklistCheckerFactory();

    public BlacklistCheckerFactory() {
        // Declares two parameters, matching invoke's scope and request.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BindingScope bindingScope = (BindingScope) obj;
        BindingRequest bindingRequest = (BindingRequest) obj2;
        return new BlacklistChecker((ComponentA) bindingScope.get(null, ClassKeyUtil.keyOf(ComponentA.class), null), (ShortcutComponentC) bindingScope.get(null, ClassKeyUtil.keyOf(ShortcutComponentC.class), null), (FeatureFlags) bindingScope.get(null, ClassKeyUtil.keyOf(FeatureFlags.class), null), (ContextComponentB) bindingScope.get(null, ClassKeyUtil.keyOf(ContextComponentB.class), null), (ContextComponentC) bindingScope.get(null, ClassKeyUtil.keyOf(ContextComponentC.class), null), (Context) bindingScope.get(null, ClassKeyUtil.keyOf(Context.class), null));
    }
}
