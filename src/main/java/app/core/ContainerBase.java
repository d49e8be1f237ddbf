package app.core;

/**
 * Base of the containers that build their providers over a parent container.
 */
public abstract class ContainerBase {
}
