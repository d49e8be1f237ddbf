/*
 * Collects the three values of one PriorityConfig.Entry in nullable fields, which callers set
 * directly, and checks on build that each was set.
 */
package app.core;

import java.util.Set;

/** Builds one priority's scheduling config (kind 23). */
public final class PriorityEntryBuilder {
    public final int kind;
    public Set flags;
    public Long baseDelay;
    public Long maxDelay;

    public PriorityEntryBuilder(int kind) {
        this.kind = kind;
    }

    public final PriorityConfig.Entry build() {
        // Throws IllegalStateException if any of the three is still null; the message calls
        // baseDelay delta and maxDelay maxAllowedDelay.
        if (baseDelay == null || maxDelay == null || flags == null) {
            throw new IllegalStateException("Missing required properties: delta, maxAllowedDelay or flags");
        }
        return new PriorityConfig.Entry(baseDelay, maxDelay, flags);
    }
}
