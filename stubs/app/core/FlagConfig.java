// Stand-in for the flag provider (the measurement flags' content provider, none here): values by
// namespace and key, set through put.
package app.core;

import android.net.Uri;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The flag store: nothing sets a value by default, so every flag keeps its default.
 */
public final class FlagConfig {
    public static final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    public static Uri contentUri() {
        return Uri.parse("content://dralalio.launcher.flags/measurement");
    }

    public static void put(String namespace, String key, String value) {
        values.put(namespace + "/" + key, value);
    }

    public static String read(String namespace, String key) {
        return values.get(namespace + "/" + key);
    }

    /** The value stored for key under namespace id, null when none. */
    public final String lookup(String id, String key) {
        return read(id, key);
    }
}
