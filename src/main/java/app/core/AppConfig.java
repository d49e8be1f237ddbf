package app.core;

import java.util.Map;

/**
 * The app's configuration values, handed on to AppServices as a map.
 */
public final class AppConfig {
    public final Map<String, ?> config;

    public AppConfig(Map<String, ?> config) {
        this.config = config;
    }
}
