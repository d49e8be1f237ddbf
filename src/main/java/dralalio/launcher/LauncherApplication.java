package dralalio.launcher;

import android.app.Application;

import app.core.AppComponent;
import app.core.BindingScope;

/**
 * The app's start: creates the binding container and the app component that holds it.
 */
public final class LauncherApplication extends Application {
    public final BindingScope container = new BindingScope();
    public AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = new AppComponent(this, container);
    }
}
