package app.core;

/**
 * A launcher service the options provider holds for its option actions; no file calls its members.
 */
public final class FavoritesFilter {
}
