/*
 * Looks up one session value by its string key.
 */
package app.core;

public interface UserSession {
    Object get(String key);
}
