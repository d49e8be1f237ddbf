package app.core;

/**
 * A dependency bound in the app container; no file calls its members.
 */
public final class Settings {
}
