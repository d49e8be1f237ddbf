/*
 * Packs ten component providers into an array and hands that array to Providers.produce on every
 * get.
 */
package app.core;

/**
 * A provider factory of the dependency graph: produces from its inputs.
 */
public final class GraphFactory implements ComponentProvider {
    public final Object[] inputs;

    public GraphFactory(ComponentProvider p1, ComponentProvider p2, ComponentProvider p3, ComponentProvider p4, ComponentProvider p5, ComponentProvider p6, ComponentProvider p7, ComponentProvider p8, ComponentProvider p9, ComponentProvider p10) {
        // Positions follow parameter order, with p1 at index 0 and p10 at index 9.
        this.inputs = new Object[] {p1, p2, p3, p4, p5, p6, p7, p8, p9, p10};
    }

    @Override
    public Object get() {
        return Providers.produce(inputs);
    }
}
