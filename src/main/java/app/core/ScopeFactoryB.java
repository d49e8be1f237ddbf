package app.core;

/**
 * A provider factory of the dependency graph: produces from its inputs; kind tells its roles apart.
 */
public final class ScopeFactoryB implements ComponentProvider {
    public final Object[] inputs;
    public final int kind;

    public ScopeFactoryB(ComponentProvider first, ComponentProvider second, ComponentProvider third, Object fourth, ComponentProvider fifth, ComponentProvider sixth, ComponentProvider seventh, int kind) {
        this.inputs = new Object[] {first, second, third, fourth, fifth, sixth, seventh};
        this.kind = kind;
    }

    @Override
    public Object get() {
        return Providers.produce(inputs);
    }
}
