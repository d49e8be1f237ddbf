package app.core;

import androidx.appcompat.app.AppCompatActivity;

import dralalio.launcher.LauncherApplication;

/**
 * Base of the app's activities: the app component and its event queue, and back presses handed
 * to handleBackPressed first.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Object getAppComponent() {
        return ((LauncherApplication) getApplication()).appComponent;
    }

    public EventQueue getEventQueue() {
        return (EventQueue) ((AppComponent) getAppComponent()).scope
                .get(null, ClassKeyUtil.keyOf(EventQueue.class), null);
    }

    /**
     * True when the press was handled; otherwise the activity's default back runs.
     */
    public abstract boolean handleBackPressed();

    @Override
    public void onBackPressed() {
        if (!handleBackPressed()) {
            super.onBackPressed();
        }
    }
}
