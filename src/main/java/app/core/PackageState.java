/*
 * A marker interface with no members; PackageStateImpl implements it.
 */
package app.core;

public interface PackageState {
}
