/*
 * Bundles two unrelated sets of services under one type, with kind recording which constructor
 * ran: 0 for the thirteen-argument set, 1 for the eight-argument set. Only coroutineScope and
 * context are filled by both constructors. Each other field is set by one constructor and left
 * null by the other, so a reader should check kind before using one.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

import java.util.Map;

/**
 * The app's services, built in two roles: kind 0 by AppServicesFactory, kind 1 by
 * AppServicesAction. Holds what it is given; the fields of the other role stay null.
 */
public final class AppServices {
    /**
     * Fixed by the constructor that ran; it is the only field that tells the two roles apart.
     */
    public final int kind;
    public final CoroutineScope coroutineScope;
    public final Context context;
    /**
     * The fields from here to hapticHost are filled only by the kind 0 constructor; they are not
     * final, so they can be reassigned after construction.
     */
    public UserManagerHost userManagerHost;
    public Database database;
    public SettingsStore settingsStore;
    public DataSource dataSource;
    public DPG2qKANTSa6rUGy9BYIYy dPG2qKANTSa6rUGy9BYIYy;
    public ShortcutComponentD shortcutComponentD;
    public ContextComponentC contextComponentC;
    public ConfigReader configReader;
    public ApiClient apiClient;
    public Cache cache;
    public HapticHost hapticHost;
    /**
     * The fields from config to analyticsTracker are filled only by the kind 1 constructor.
     */
    public Map<String, ?> config;
    public UserSession userSession;
    public SharedPreferences sharedPreferences;
    public Settings settings;
    public Logger logger;
    public AnalyticsTracker analyticsTracker;

    /**
     * Each argument is stored as given, with no null checks; AppServicesFactory resolves its
     * lookups in this parameter order.
     */
    public AppServices(CoroutineScope coroutineScope, UserManagerHost userManagerHost, Database database, SettingsStore settingsStore, Context context, DataSource dataSource, DPG2qKANTSa6rUGy9BYIYy dPG2qKANTSa6rUGy9BYIYy, ShortcutComponentD shortcutComponentD, ContextComponentC contextComponentC, ConfigReader configReader, ApiClient apiClient, Cache cache, HapticHost hapticHost) {
        this.kind = 0;
        this.coroutineScope = coroutineScope;
        this.context = context;
        this.userManagerHost = userManagerHost;
        this.database = database;
        this.settingsStore = settingsStore;
        this.dataSource = dataSource;
        this.dPG2qKANTSa6rUGy9BYIYy = dPG2qKANTSa6rUGy9BYIYy;
        this.shortcutComponentD = shortcutComponentD;
        this.contextComponentC = contextComponentC;
        this.configReader = configReader;
        this.apiClient = apiClient;
        this.cache = cache;
        this.hapticHost = hapticHost;
    }

    /**
     * The config map comes first here; the other arguments are stored unchanged, with no checks.
     */
    public AppServices(Map<String, ?> config, CoroutineScope coroutineScope, UserSession userSession, Context context, SharedPreferences sharedPreferences, Settings settings, Logger logger, AnalyticsTracker analyticsTracker) {
        this.kind = 1;
        this.config = config;
        this.coroutineScope = coroutineScope;
        this.userSession = userSession;
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.settings = settings;
        this.logger = logger;
        this.analyticsTracker = analyticsTracker;
    }
}
