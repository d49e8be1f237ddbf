package app.core;

/**
 * The container a ServiceContainer's providers are built over.
 */
public final class ParentContainer {
}
