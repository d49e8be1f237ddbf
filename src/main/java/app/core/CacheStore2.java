/*
 * An empty interface with no members; it serves only as a type name.
 */
package app.core;

public interface CacheStore2 {
}
