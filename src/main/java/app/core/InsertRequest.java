package app.core;

/**
 * A new Oc row as EntryInsertContinuation builds it: a NeighborEvent under another name.
 */
public final class InsertRequest extends NeighborEvent {
    public InsertRequest(long date, int timeZoneOffset, int duration, ItemRef item, int flags) {
        super(date, timeZoneOffset, duration, item, flags);
    }
}
