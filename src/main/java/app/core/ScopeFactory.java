package app.core;

/**
 * A provider factory of the dependency graph: produces from its inputs; kind tells its roles apart.
 */
public final class ScopeFactory implements ComponentProvider {
    public final Object[] inputs;
    public final int kind;

    public ScopeFactory(Object first, ComponentProvider second, ComponentProvider third, int kind) {
        this.inputs = new Object[] {first, second, third};
        this.kind = kind;
    }

    @Override
    public Object get() {
        return Providers.produce(inputs);
    }
}
