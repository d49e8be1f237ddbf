package app.core;

/** A node of a linked list of segments; a new node follows its prev. */
public abstract class SegmentBase {
    public SegmentBase prev;
    public SegmentBase next;

    public SegmentBase(SegmentBase prev) {
        this.prev = prev;
        if (prev != null) {
            prev.next = this;
        }
    }

    public final SegmentBase getNext() {
        return next;
    }

    public abstract boolean isRemoved();

    /** Unlinks this node, joining its neighbours; the tail stays until a next node follows it. */
    public final void remove() {
        if (next == null) {
            return;
        }
        if (prev != null) {
            prev.next = next;
        }
        if (next != null) {
            next.prev = prev;
        }
    }
}
