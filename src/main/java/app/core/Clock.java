/*
 * An empty interface with no members; it serves as a type.
 */
package app.core;

public interface Clock {
}
