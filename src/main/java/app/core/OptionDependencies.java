package app.core;

/**
 * Resolves an item to the package state's current version of it (null when it has none).
 */
public interface OptionDependencies {
    Object resolve(ListItem item);
}
