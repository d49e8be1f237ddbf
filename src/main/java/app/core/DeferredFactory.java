package app.core;

/**
 * A provider factory of the dependency graph: produces from its inputs; kind tells its roles apart.
 */
public final class DeferredFactory implements ComponentProvider {
    public final Object[] inputs;
    public final int kind;

    public DeferredFactory(ComponentProvider first, int kind, ComponentProvider last) {
        this.inputs = new Object[] {first, last};
        this.kind = kind;
    }

    @Override
    public Object get() {
        return Providers.produce(inputs);
    }
}
