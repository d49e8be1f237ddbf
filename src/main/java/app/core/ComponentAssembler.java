/*
 * Produces an ActionImpl on request: invoke treats its first argument as a BindingScope and
 * resolves the Storage, Cache, Clock, EventQueue and HapticFeedbackSetting dependencies from it by
 * class key.
 */
package app.core;

public final class ComponentAssembler extends BindingFunction implements BindingFunctionSpec {
    public static final ComponentAssembler INSTANCE = new ComponentAssembler();

    public ComponentAssembler() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object bindingRequest) {
        // A scope of any other type makes this cast throw ClassCastException.
        final BindingScope bindingScope = (BindingScope) scope;
        final BindingRequest bindingRequest2 = (BindingRequest) bindingRequest;
        // The arguments must stay in the ActionImpl constructor's parameter order.
        return new ActionImpl((Storage)bindingScope.get(null, ClassKeyUtil.keyOf(Storage.class), null), (Cache)bindingScope.get(null, ClassKeyUtil.keyOf(Cache.class), null), (Clock)bindingScope.get(null, ClassKeyUtil.keyOf(Clock.class), null), (EventQueue)bindingScope.get(null, ClassKeyUtil.keyOf(EventQueue.class), null), (HapticFeedbackSetting)bindingScope.get(null, ClassKeyUtil.keyOf(HapticFeedbackSetting.class), null));
    }
}
