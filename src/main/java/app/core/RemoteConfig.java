/*
 * Looks up a remotely configured value by its string key.
 */
package app.core;

public interface RemoteConfig {
    ConfigValue getValue(String key);
}
