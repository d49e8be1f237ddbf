package app.core;

/**
 * Where an option action runs: the app's context and main-thread handler.
 */
public interface Environment {
}
