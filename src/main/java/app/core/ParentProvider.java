package app.core;

/**
 * A provider over a parent container; kind is its index there.
 */
public final class ParentProvider {
    public final ParentContainer parent;
    public final int kind;

    public ParentProvider(ParentContainer parent, int kind) {
        this.parent = parent;
        this.kind = kind;
    }
}
