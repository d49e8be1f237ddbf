/*
 * Declares no members; UserContext implements it as a marker.
 */
package app.core;

public interface UserManagerHost {
}
