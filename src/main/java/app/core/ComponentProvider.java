package app.core;

/**
 * A node of the dependency graph: get returns what it provides.
 */
public interface ComponentProvider extends InstanceProvider {
    @Override
    Object get();
}
