/*
 * Acts as a binding function in two roles. The shared INSTANCE's createState resolves nine
 * dependencies from a BindingScope by class key and builds a ShortcutComponentE from them. An
 * instance built with a module and config answers get by passing both to Providers.produce.
 */
package app.core;

public final class SettingsFactory extends BindingFunction implements BindingFunctionSpec, ComponentProvider {
    public static final SettingsFactory INSTANCE = new SettingsFactory();
    public AppModule module;
    public ComponentProvider config;
    public int kind;

    public SettingsFactory() {
        super(2);
    }

    /**
     * The dependency graph's role (kind 9): a provider factory over the module and the config.
     */
    public SettingsFactory(AppModule module, ComponentProvider config, int kind) {
        super(2);
        this.module = module;
        this.config = config;
        this.kind = kind;
    }

    /**
     * On INSTANCE, module and config are both null, because the no-argument constructor leaves
     * them unset.
     */
    @Override
    public Object get() {
        return Providers.produce(module, config);
    }

    @Override
    public Object createState(Object scopeArg, Object parametersArg) {
        BindingScope scope = (BindingScope) scopeArg;
        BindingRequest request = (BindingRequest) parametersArg;
        return new ShortcutComponentE(
                (ShortcutRepository) scope.resolve(null, ClassKeyUtil.keyOf(ShortcutRepository.class), null),
                (ApplicationScope) scope.resolve(null, ClassKeyUtil.keyOf(ApplicationScope.class), null),
                (ShortcutStorage) scope.resolve(null, ClassKeyUtil.keyOf(ShortcutStorage.class), null),
                (ServiceClient) scope.resolve(null, ClassKeyUtil.keyOf(ServiceClient.class), null),
                (ShortcutIconLoader) scope.resolve(null, ClassKeyUtil.keyOf(ShortcutIconLoader.class), null),
                (ShortcutLauncher) scope.resolve(null, ClassKeyUtil.keyOf(ShortcutLauncher.class), null),
                (ComponentRegistry) scope.resolve(null, ClassKeyUtil.keyOf(ComponentRegistry.class), null),
                (ShortcutPreferences) scope.resolve(null, ClassKeyUtil.keyOf(ShortcutPreferences.class), null),
                (FeatureFlags) scope.resolve(null, ClassKeyUtil.keyOf(FeatureFlags.class), null));
    }
}
