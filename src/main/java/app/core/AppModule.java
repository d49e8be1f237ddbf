package app.core;

/**
 * The app's module over the context module; the dependency graph's factories produce from it.
 */
public final class AppModule {
    public final ContextModule contextModule;

    public AppModule(ContextModule contextModule) {
        this.contextModule = contextModule;
    }
}
