package app.core;

/**
 * The gate of the yearly usage stats: on when remote config sets "yearly_usage_stats_enabled"
 * to true.
 */
public final class UsageStatsFeature {
    public final RemoteConfig remoteConfig;

    public UsageStatsFeature(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    public boolean isEnabled() {
        ConfigValue value = remoteConfig.getValue("yearly_usage_stats_enabled");
        return value != null && value.source != 0 && Boolean.parseBoolean(value.stringValue.trim());
    }
}
