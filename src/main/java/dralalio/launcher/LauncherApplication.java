package dralalio.launcher;

import android.app.Application;

import app.core.AppBindings;
import app.core.AppComponent;
import app.core.BindingScope;
import app.core.DependencyGraph;

/**
 * The app's start: creates the binding container, the app component that holds it, the binding
 * functions' registrations and the dependency graph.
 */
public final class LauncherApplication extends Application {
    public final BindingScope container = new BindingScope();
    public AppComponent appComponent;
    public DependencyGraph graph;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = new AppComponent(this, container);
        graph = AppBindings.start(container, this);
    }
}
