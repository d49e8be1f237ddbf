package app.core;

/**
 * The companion of an app list screen; no file calls its members.
 */
public final class AppListCompanion {
}
