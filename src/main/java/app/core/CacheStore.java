/*
 * An empty interface with no members; ComponentBundle holds one as a field type.
 */
package app.core;

public interface CacheStore {
}
