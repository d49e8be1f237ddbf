package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A provider that asks its factory once and keeps the instance; provide wraps a factory in one.
 */
public final class Providers implements ComponentProvider {
    public volatile ComponentProvider factory;
    public volatile Object instance;

    public Providers(ComponentProvider factory) {
        this.factory = factory;
    }

    public static ComponentProvider provide(ComponentProvider factory) {
        return factory instanceof Providers ? factory : new Providers(factory);
    }

    @Override
    public Object get() {
        if (factory != null) {
            synchronized (this) {
                if (factory != null) {
                    instance = factory.get();
                    factory = null;
                }
            }
        }
        return instance;
    }

    /**
     * What a provider factory produces from its inputs: each provider's instance in order. A
     * placeholder (DependencyGraph) is kept as the provider itself, since it is filled only after
     * the nodes that close a cycle through it are built; a module or value is kept as it is.
     */
    public static List<Object> produce(Object... inputs) {
        Object[] values = new Object[inputs.length];
        for (int i = 0; i < inputs.length; i++) {
            Object input = inputs[i];
            values[i] = input instanceof ComponentProvider && !(input instanceof DependencyGraph)
                    ? ((ComponentProvider) input).get() : input;
        }
        return Collections.unmodifiableList(Arrays.asList(values));
    }
}
