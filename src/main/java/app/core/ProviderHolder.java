package app.core;

/**
 * A provider factory of the dependency graph: produces from its inputs; kind tells its roles apart.
 */
public final class ProviderHolder implements ComponentProvider {
    public final Object[] inputs;
    public final int kind;

    public ProviderHolder(Object first, ComponentProvider second, ComponentProvider third, ComponentProvider fourth, int kind) {
        this.inputs = new Object[] {first, second, third, fourth};
        this.kind = kind;
    }

    @Override
    public Object get() {
        return Providers.produce(inputs);
    }
}
