/*
 * Child container that keeps its parent and builds three providers from it: an IndexedProvider
 * given this container, the parent and 9, and two ParentProviders given 0 and 1.
 */
package app.core;

public final class ServiceContainer extends ContainerBase {
    public final ParentProvider secondary;
    public final ParentProvider tertiary;
    public final IndexedProvider primary;
    public final ParentContainer parent;

    public ServiceContainer(ParentContainer parent) {
        this.parent = parent;
        primary = new IndexedProvider(this, parent, 9);
        secondary = new ParentProvider(parent, 0);
        tertiary = new ParentProvider(parent, 1);
    }
}
