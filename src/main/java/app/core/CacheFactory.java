package app.core;

/**
 * A provider factory of the dependency graph: produces from its inputs.
 */
public final class CacheFactory implements ComponentProvider {
    public final Object[] inputs;

    public CacheFactory(ComponentProvider first, ComponentProvider second, ComponentProvider third, ComponentProvider fourth) {
        this.inputs = new Object[] {first, second, third, fourth};
    }

    @Override
    public Object get() {
        return Providers.produce(inputs);
    }
}
