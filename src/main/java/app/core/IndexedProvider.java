package app.core;

/**
 * A provider of a container, over its parent; kind is its index.
 */
public final class IndexedProvider {
    public final ContainerBase container;
    public final ParentContainer parent;
    public final int kind;

    public IndexedProvider(ContainerBase container, ParentContainer parent, int kind) {
        this.container = container;
        this.parent = parent;
        this.kind = kind;
    }
}
