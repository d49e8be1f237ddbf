/*
 * Segment whose lifetime is tracked by one atomic int. The upper 16 bits count pointers and the
 * lower bits count cleaned slots. The state equals getSegmentSize() only when no pointers remain
 * and every slot is cleaned. Together with a non-null next segment, that marks the segment as
 * removed. Pointer changes add or subtract 65536, and incrementPointers adds one to the low bits.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class ReferenceCountedSegment extends SegmentBase implements Sweepable {
    public static final AtomicIntegerFieldUpdater UPDATER;

    public final long index;
    // pointer count in the upper 16 bits, cleaned slot count in the lower bits
    private volatile int cleanedAndPointers;

    static {
        UPDATER = AtomicIntegerFieldUpdater.newUpdater(ReferenceCountedSegment.class, "cleanedAndPointers");
    }

    public ReferenceCountedSegment(final long index, final ReferenceCountedSegment prev, final int pointers) {
        super(prev);

        this.index = index;
        // Starts with the given pointer count and zero cleaned slots.
        this.cleanedAndPointers = (pointers << 16);
    }

    public final boolean tryAddPointer() {
        int state;

        do {
            state = UPDATER.get(this);
            // A removed segment refuses new pointers. Otherwise the CAS loop retries until it adds
            // one pointer without racing another update.
            if (state == getSegmentSize() && getNext() != null) {
                return false;
            }
        } while (!UPDATER.compareAndSet(this, state, 65536 + state));
        return true;
    }

    @Override
    public final boolean isRemoved() {
        return UPDATER.get(this) == getSegmentSize()
                && getNext() != null;
    }

    public final boolean tryRemovePointer() {
        // 0xFFFF0000 is -65536 as an int, so this drops one pointer. For example, with size 16 and
        // all slots cleaned, 65552 becomes 16 and returns true if a next segment exists.
        return UPDATER.addAndGet(this, 0xFFFF0000) == getSegmentSize()
                && getNext() != null;
    }

    public abstract int getSegmentSize();

    public final void incrementPointers() {
        // Adds one to the low bits; when the total reaches the segment size, the segment unlinks
        // itself.
        if (UPDATER.incrementAndGet(this) == getSegmentSize()) {
            remove();
        }
    }

    public abstract void cleanSlot(int index, Slot data);
}
