/*
 * An empty final class with no fields or methods to call.
 */
package app.core;

public final class SettingsCompanion {
}
