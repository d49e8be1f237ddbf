/*
 * Keeps nine injected services, from the app repository to the theme repository, in final fields.
 * The constructor copies each argument as given and does nothing else, so the object carries no
 * logic or state of its own beyond these references.
 */
package app.core;

import android.content.SharedPreferences;

/**
 * Built by its binding function from the app container; holds what it is given.
 */
public final class BoundService {
    public final AppRepository appRepository;
    public final UserSession userSession;
    public final SharedPreferences sharedPreferences;
    public final ShortcutComponentC shortcutComponentC;
    public final SettingsRepository settingsRepository;
    public final ContentRepository contentRepository;
    public final AnalyticsTracker analyticsTracker;
    public final SyncCoordinator syncCoordinator;
    public final ThemeRepository themeRepository;

    /**
     * No argument is checked or used, so a null passes straight into its field and surfaces only
     * when a caller uses that service.
     */
    public BoundService(AppRepository appRepository, UserSession userSession, SharedPreferences sharedPreferences, ShortcutComponentC shortcutComponentC, SettingsRepository settingsRepository, ContentRepository contentRepository, AnalyticsTracker analyticsTracker, SyncCoordinator syncCoordinator, ThemeRepository themeRepository) {
        this.appRepository = appRepository;
        this.userSession = userSession;
        this.sharedPreferences = sharedPreferences;
        this.shortcutComponentC = shortcutComponentC;
        this.settingsRepository = settingsRepository;
        this.contentRepository = contentRepository;
        this.analyticsTracker = analyticsTracker;
        this.syncCoordinator = syncCoordinator;
        this.themeRepository = themeRepository;
    }
}
