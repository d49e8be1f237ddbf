package app.core;

/**
 * What a game-over callback receives: the context of the finished game.
 */
public interface ScopeHolder {
}
