/*
 * Reads and writes a latitude/longitude pair as two float entries in shared preferences.
 */
package app.core;

import android.content.SharedPreferences;

/**
 * The stored location, in preferences.
 */
public final class CoordinateStore {
    public static final String LATITUDE = "dralalio.launcher.key.COORDINATES_LATITUDE";
    public static final String LONGITUDE = "dralalio.launcher.key.COORDINATES_LONGITUDE";
    public final SharedPreferences preferences;

    public CoordinateStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public CoordinateLocation load() {
        // Both keys must exist; if either is missing the location counts as unset and null comes
        // back, so the 0f defaults below only apply to keys already checked present.
        if (!preferences.contains(LATITUDE) || !preferences.contains(LONGITUDE)) {
            return null;
        }
        return new CoordinateLocation(preferences.getFloat(LATITUDE, 0f), preferences.getFloat(LONGITUDE, 0f));
    }

    public void save(CoordinateLocation location) {
        // Both floats go through one editor so they are written together; apply stores them
        // asynchronously.
        preferences.edit().putFloat(LATITUDE, location.latitude).putFloat(LONGITUDE, location.longitude).apply();
    }
}
