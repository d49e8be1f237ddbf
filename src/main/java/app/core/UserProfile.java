/*
 * Declares no members, so it serves only as a marker type.
 */
package app.core;

public interface UserProfile {
}
