package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.TimeZone;

/**
 * Turns rows of EventDatabase.projection into TimelineEvents and adds them to events. An all-day
 * instance is stored from UTC midnight; it is moved to midnight in the given time zone.
 */
public final class EventRowCallback {
    public final TimeZone timeZone;
    public final ArrayList events;
    public final EventDatabase database;
    public final int kind;

    public EventRowCallback(TimeZone timeZone, ArrayList events, EventDatabase database, int kind) {
        this.timeZone = timeZone;
        this.events = events;
        this.database = database;
        this.kind = kind;
    }

    public void onRow(Cursor cursor) {
        final boolean allDay = cursor.getInt(4) != 0;
        long begin = cursor.getLong(1);
        long end = cursor.getLong(2);
        if (allDay) {
            begin -= timeZone.getOffset(begin);
            end -= timeZone.getOffset(end);
        }
        events.add(new TimelineEvent(cursor.getLong(0), begin, end, cursor.getString(3), allDay));
    }
}
