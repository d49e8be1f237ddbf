/*
 * Holds ten dependencies, among them the shared preferences, error reporter, package state,
 * settings, user store and clock. Each is stored once by the constructor in a final field.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Built by its binding function from the app container; holds what it is given.
 */
public final class PrefsComponent {
    public final SharedPreferences sharedPreferences;
    public final ErrorReporter errorReporter;
    /**
     * PackageState declares no members, so code that reads the items through this field must cast
     * it, for example to PackageStateImpl.
     */
    public final PackageState packageState;
    public final CacheStore2 cacheStore2;
    public final ShortcutComponentD shortcutComponentD;
    public final AppSettings appSettings;
    public final SettingsRepository settingsRepository;
    public final UserStore userStore;
    public final Context context;
    public final Clock clock;

    /**
     * The context comes ninth here but first in PreferencesHolder. All the types differ, so a
     * misordered call does not compile, and nulls are stored unchecked.
     */
    public PrefsComponent(SharedPreferences sharedPreferences, ErrorReporter errorReporter, PackageState packageState, CacheStore2 cacheStore2, ShortcutComponentD shortcutComponentD, AppSettings appSettings, SettingsRepository settingsRepository, UserStore userStore, Context context, Clock clock) {
        this.sharedPreferences = sharedPreferences;
        this.errorReporter = errorReporter;
        this.packageState = packageState;
        this.cacheStore2 = cacheStore2;
        this.shortcutComponentD = shortcutComponentD;
        this.appSettings = appSettings;
        this.settingsRepository = settingsRepository;
        this.userStore = userStore;
        this.context = context;
        this.clock = clock;
    }
}
