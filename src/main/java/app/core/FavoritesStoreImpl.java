package app.core;

/**
 * The favourites store the app hands to the options provider; no file calls its members.
 */
public final class FavoritesStoreImpl implements FavoritesStore {
}
