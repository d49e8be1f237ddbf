package app.core;

/**
 * A provider factory of the dependency graph: produces from its inputs; kind tells its roles apart.
 */
public final class ActionHolder implements ComponentProvider {
    public final Object[] inputs;
    public final int kind;

    public ActionHolder(ComponentProvider first, ComponentProvider second, ComponentProvider third, ComponentProvider fourth, ComponentProvider fifth, int kind) {
        this.inputs = new Object[] {first, second, third, fourth, fifth};
        this.kind = kind;
    }

    @Override
    public Object get() {
        return Providers.produce(inputs);
    }
}
