/*
 * Kinds of screen; SETTINGS is the only one defined so far.
 */
package app.core;

public enum ScreenType {
    SETTINGS
}
