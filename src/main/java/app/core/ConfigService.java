package app.core;

/** The service whose config BlockingResultTask reads for the app instance id. */
public final class ConfigService {
    public final ConfigStore config;
    public final String id;

    public ConfigService(ConfigStore config, String id) {
        this.config = config;
        this.id = id;
    }

    /** The service is its own identity. */
    public final ConfigService getIdentity() {
        return this;
    }

    public final String getId() {
        return id;
    }
}
