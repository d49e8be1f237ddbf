package app.core;

/**
 * The user profiles a notification listener reads serial numbers from; UserContext is one.
 */
public interface InstanceScope {
}
