package dralalio.launcher;

import android.app.Application;

import app.core.AppBindings;
import app.core.BindingScope;
import app.core.DependencyGraph;

/**
 * The app's Application: holds the container the binding functions resolve from and the
 * dependency graph.
 */
public final class LauncherApplication extends Application {
    public final BindingScope container = new BindingScope();
    public DependencyGraph graph;

    @Override
    public void onCreate() {
        super.onCreate();
        graph = AppBindings.start(container, this);
    }
}
