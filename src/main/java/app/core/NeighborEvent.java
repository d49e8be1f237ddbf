package app.core;

import android.content.ContentValues;

/**
 * One row of table Oc: when an item was used, in which time zone, for how long, with which flags.
 */
public class NeighborEvent {
    public final long date;
    public final int timeZoneOffset;
    public final int duration;
    public final ItemRef item;
    public final int flags;

    public NeighborEvent(long date, int timeZoneOffset, int duration, ItemRef item, int flags) {
        this.date = date;
        this.timeZoneOffset = timeZoneOffset;
        this.duration = duration;
        this.item = item;
        this.flags = flags;
    }

    public final ContentValues toValues() {
        final ContentValues values = new ContentValues();
        values.put("date", date);
        values.put("time_zone_offset", timeZoneOffset);
        values.put("duration", duration);
        values.put("flags", flags);
        values.put("item_id", item.itemId);
        values.put("item_type", item.itemType);
        return values;
    }
}
