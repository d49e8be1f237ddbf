/*
 * Holds eleven storage and session dependencies, each set once in the constructor and exposed as a
 * public final field. No method here reads or combines them; users of a session take the field
 * they need directly.
 */
package app.core;

import android.content.SharedPreferences;
import dralalio.launcher.savesystem.Database;

/**
 * Built by its binding function from the app container; holds what it is given.
 */
public final class StorageSession {
    public final KeyStore keyStore;
    public final Codec codec;
    public final Serializer serializer;
    public final KeyHolder keyHolder;
    public final ActionContext actionContext;
    public final UserSession userSession;
    public final SettingsRepository settingsRepository;
    public final Database database;
    public final SharedPreferences sharedPreferences;
    public final UserManagerHost userManagerHost;
    public final ConfigStore configStore;

    /**
     * Arguments are stored as given, with no null checks, so a null dependency only fails when a
     * caller uses that field. A positional call must keep this exact argument order.
     */
    public StorageSession(KeyStore keyStore, Codec codec, Serializer serializer, KeyHolder keyHolder, ActionContext actionContext, UserSession userSession, SettingsRepository settingsRepository, Database database, SharedPreferences sharedPreferences, UserManagerHost userManagerHost, ConfigStore configStore) {
        this.keyStore = keyStore;
        this.codec = codec;
        this.serializer = serializer;
        this.keyHolder = keyHolder;
        this.actionContext = actionContext;
        this.userSession = userSession;
        this.settingsRepository = settingsRepository;
        this.database = database;
        this.sharedPreferences = sharedPreferences;
        this.userManagerHost = userManagerHost;
        this.configStore = configStore;
    }
}
