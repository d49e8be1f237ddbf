package app.core;

/**
 * A provider factory of the dependency graph: produces from its inputs.
 */
public final class ConfigFactory implements ComponentProvider {
    public final Object[] inputs;

    public ConfigFactory(AppModule module) {
        this.inputs = new Object[] {module};
    }

    @Override
    public Object get() {
        return Providers.produce(inputs);
    }
}
