package app.core;

/**
 * What hosts the tiles: the home activity; each tile holder keeps it.
 */
public interface TileHost {
}
