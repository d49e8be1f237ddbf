/*
 * Wraps one maximum event count in a Limits inside a Config, which config() returns.
 */
package app.core;

/** Holds the event log's settings. */
public final class EventLogSettings {
    public final Config settings;

    /**
     * The count is stored as given, with no range check, and never changes afterwards.
     */
    public EventLogSettings(int maxEvents) {
        this.settings = new Config(new Limits(maxEvents));
    }

    public final Config config() {
        return settings;
    }

    public static final class Config {
        public final Limits limits;

        public Config(Limits limits) {
            this.limits = limits;
        }
    }

    public static final class Limits {
        public final int maxEvents;

        public Limits(int maxEvents) {
            this.maxEvents = maxEvents;
        }
    }
}
