/*
 * Holds nine shortcut dependencies, from the repository and storage to icon loading, launching,
 * preferences and flags. The constructor stores each argument with no checks, and the class adds
 * no behaviour, so the fields are only read by code that receives this object.
 */
package app.core;

/**
 * Built by its binding function from the app container; holds what it is given.
 */
public final class ShortcutComponentE {
    public final ShortcutRepository shortcutRepository;
    public final ApplicationScope applicationScope;
    public final ShortcutStorage shortcutStorage;
    public final ServiceClient serviceClient;
    public final ShortcutIconLoader shortcutIconLoader;
    public final ShortcutLauncher shortcutLauncher;
    public final ComponentRegistry componentRegistry;
    public final ShortcutPreferences shortcutPreferences;
    public final FeatureFlags featureFlags;

    /**
     * The caller must supply all nine values in this order, and adding a dependency means adding a
     * parameter, a field and an assignment here.
     */
    public ShortcutComponentE(ShortcutRepository shortcutRepository, ApplicationScope applicationScope, ShortcutStorage shortcutStorage, ServiceClient serviceClient, ShortcutIconLoader shortcutIconLoader, ShortcutLauncher shortcutLauncher, ComponentRegistry componentRegistry, ShortcutPreferences shortcutPreferences, FeatureFlags featureFlags) {
        this.shortcutRepository = shortcutRepository;
        this.applicationScope = applicationScope;
        this.shortcutStorage = shortcutStorage;
        this.serviceClient = serviceClient;
        this.shortcutIconLoader = shortcutIconLoader;
        this.shortcutLauncher = shortcutLauncher;
        this.componentRegistry = componentRegistry;
        this.shortcutPreferences = shortcutPreferences;
        this.featureFlags = featureFlags;
    }
}
