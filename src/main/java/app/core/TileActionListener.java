package app.core;

/**
 * Receives the action of an action or widget tile.
 */
public interface TileActionListener {
}
