package app.core;

/**
 * A provider factory of the dependency graph: produces from its inputs; kind tells its roles apart.
 */
public final class ListenerFactory implements ComponentProvider {
    public final Object[] inputs;
    public final int kind;

    public ListenerFactory(ComponentProvider first, int kind) {
        this.inputs = new Object[] {first};
        this.kind = kind;
    }

    @Override
    public Object get() {
        return Providers.produce(inputs);
    }
}
