/*
 * A marker type with no members, implemented by FavoritesStoreImpl.
 */
package app.core;

public interface FavoritesStore {
}
