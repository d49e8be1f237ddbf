package app.core;

import android.content.SharedPreferences;

/**
 * Stand-in for the remote-config service (none here): the values are the ones set through set()
 * or stored in its preferences file; a key never set has the static source 0 and no text. It also
 * gives the user session's remote values, as stored.
 */
public final class LocalRemoteConfig implements RemoteConfig, UserSession {
    public static final int SOURCE_STATIC = 0;
    public static final int SOURCE_REMOTE = 2;
    public final SharedPreferences values;

    public LocalRemoteConfig(SharedPreferences values) {
        this.values = values;
    }

    public void set(String key, String value) {
        values.edit().putString(key, value).commit();
    }

    @Override
    public Object get(String key) {
        return values.getAll().get(key);
    }

    @Override
    public ConfigValue getValue(String key) {
        String value = values.getString(key, null);
        return value == null ? new ConfigValue(SOURCE_STATIC, "") : new ConfigValue(SOURCE_REMOTE, value);
    }
}
