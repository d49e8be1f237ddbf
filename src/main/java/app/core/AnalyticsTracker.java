/*
 * Declares one boolean check, isAvailable; AppBindings binds the event logger under this type.
 */
package app.core;

public interface AnalyticsTracker {
    boolean isAvailable();
}
