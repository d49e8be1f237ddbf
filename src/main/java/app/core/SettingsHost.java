package app.core;

import android.view.ViewGroup;

/**
 * Where a settings screen is shown: the view its screens are added to, and the kind of screen.
 */
public interface SettingsHost {
    ViewGroup getRootView();

    ScreenType getScreenType();
}
