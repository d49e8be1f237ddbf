package app.core;

/**
 * IconCache's companion; it holds nothing.
 */
public final class IconCacheCompanion {
}
