/*
 * Holds a clock together with a raw map of per-priority entries. Each Entry carries a base delay,
 * a maximum delay and a set of flags, all fixed at construction.
 */
package app.core;

import java.util.Map;
import java.util.Set;

/** Scheduling config by priority, with the clock it is measured on. */
public final class PriorityConfig {
    public final WallClock clock;
    /**
     * Raw map, so key and value types are not checked at compile time; the reference passed in is
     * stored as is.
     */
    public final Map configs;

    public PriorityConfig(WallClock clock, Map configs) {
        this.clock = clock;
        this.configs = configs;
    }

    public static final class Entry {
        public final long baseDelay;
        public final long maxDelay;
        /**
         * Raw set, stored as passed.
         */
        public final Set flags;

        public Entry(long baseDelay, long maxDelay, Set flags) {
            this.baseDelay = baseDelay;
            this.maxDelay = maxDelay;
            this.flags = flags;
        }
    }
}
