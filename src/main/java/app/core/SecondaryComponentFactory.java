/*
 * Singleton factory that builds a new ComponentHolderB on each call from five dependencies
 * resolved out of the BindingScope by class key, passed in constructor order.
 */
package app.core;

public final class SecondaryComponentFactory extends BindingFunction implements BindingFunctionSpec {

    public static final SecondaryComponentFactory INSTANCE = new SecondaryComponentFactory();

    public SecondaryComponentFactory() {
        super(2);
    }

    @Override
    public final Object create(Object arg0, Object arg1) {
        BindingScope bindingScope = (BindingScope) arg0;
        BindingRequest bindingRequest = (BindingRequest) arg1;
        // Each resolve uses null for its other two arguments, as in the preferences factory.
        return new ComponentHolderB((CoroutineScope) bindingScope.resolve(null, ClassKeyUtil.keyOf(CoroutineScope.class), null), (ConfigReader) bindingScope.resolve(null, ClassKeyUtil.keyOf(ConfigReader.class), null), (PackageState) bindingScope.resolve(null, ClassKeyUtil.keyOf(PackageState.class), null), (ContextComponentB) bindingScope.resolve(null, ClassKeyUtil.keyOf(ContextComponentB.class), null), (UserProfile) bindingScope.resolve(null, ClassKeyUtil.keyOf(UserProfile.class), null));
    }
}
