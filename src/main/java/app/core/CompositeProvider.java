package app.core;

/**
 * A provider factory of the dependency graph: produces from its inputs; kind tells its roles apart.
 */
public final class CompositeProvider implements ComponentProvider {
    public final Object[] inputs;
    public final int kind;

    public CompositeProvider(Object first, ComponentProvider p2, ComponentProvider p3, ComponentProvider p4, ComponentProvider p5, ComponentProvider p6, ComponentProvider p7, ComponentProvider p8, ComponentProvider p9, int kind) {
        this.inputs = new Object[] {first, p2, p3, p4, p5, p6, p7, p8, p9};
        this.kind = kind;
    }

    @Override
    public Object get() {
        return Providers.produce(inputs);
    }
}
