package app.core;

/**
 * A provider factory of the dependency graph: produces from its inputs; kind tells its roles apart.
 */
public final class EventFactory implements ComponentProvider {
    public final Object[] inputs;
    public final int kind;

    public EventFactory(ComponentProvider first, AppModule module, int kind) {
        this.inputs = new Object[] {first, module};
        this.kind = kind;
    }

    @Override
    public Object get() {
        return Providers.produce(inputs);
    }
}
