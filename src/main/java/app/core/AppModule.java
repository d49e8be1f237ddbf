package app.core;

import java.util.ArrayList;

/**
 * The app's module: built over the graph's context module, it holds the app store, the apps
 * (AppInfo) the app lists pick from.
 */
public final class AppModule {
    public final ContextModule contextModule;
    public final ArrayList appStore = new ArrayList();

    public AppModule(ContextModule contextModule) {
        this.contextModule = contextModule;
    }
}
