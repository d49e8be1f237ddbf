/*
 * Gathers the seven services the arcade feature is built from into one object. The constructor
 * stores each argument unchanged in a final field and calls nothing, so a null argument is kept as
 * null and nothing is checked here.
 */
package app.core;

import android.content.SharedPreferences;

/**
 * Built by its binding function from the app container; holds what it is given.
 */
public final class ArcadeModule {
    public final SharedPreferences sharedPreferences;
    public final Clock clock;
    public final ArcadeScoreStore arcadeScoreStore;
    public final ArcadeGameLauncher arcadeGameLauncher;
    public final ArcadeSettings arcadeSettings;
    public final ArcadeAnalytics arcadeAnalytics;
    public final ArcadeThemeProvider arcadeThemeProvider;

    /**
     * No argument is read here, so construction cannot fail because of the state of any service.
     */
    public ArcadeModule(SharedPreferences sharedPreferences, Clock clock, ArcadeScoreStore arcadeScoreStore, ArcadeGameLauncher arcadeGameLauncher, ArcadeSettings arcadeSettings, ArcadeAnalytics arcadeAnalytics, ArcadeThemeProvider arcadeThemeProvider) {
        this.sharedPreferences = sharedPreferences;
        this.clock = clock;
        this.arcadeScoreStore = arcadeScoreStore;
        this.arcadeGameLauncher = arcadeGameLauncher;
        this.arcadeSettings = arcadeSettings;
        this.arcadeAnalytics = arcadeAnalytics;
        this.arcadeThemeProvider = arcadeThemeProvider;
    }
}
