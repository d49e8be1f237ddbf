package app.core;

/**
 * A provider factory of the dependency graph: produces from its inputs; kind tells its roles apart.
 */
public final class ClockFactory implements ComponentProvider {
    public final Object[] inputs;
    public final int kind;

    public ClockFactory(int kind, AppModule module) {
        this.inputs = new Object[] {module};
        this.kind = kind;
    }

    @Override
    public Object get() {
        return Providers.produce(inputs);
    }
}
