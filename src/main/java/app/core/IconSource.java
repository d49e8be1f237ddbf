/*
 * A marker interface with no members; IconSourceImpl implements it.
 */
package app.core;

public interface IconSource {
}
