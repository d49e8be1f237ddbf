package app.core;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

/**
 * The calendar's event instances, read from the platform's calendar provider.
 */
public final class EventDatabase {
    public static final String[] projection = {
            CalendarContract.Instances.EVENT_ID,
            CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.END,
            CalendarContract.Instances.TITLE,
            CalendarContract.Instances.ALL_DAY,
    };

    public final ContentResolver resolver;

    public EventDatabase(ContentResolver resolver) {
        this.resolver = resolver;
    }

    /**
     * Hands each instance that overlaps [start, end] to the callback in the given order; nothing
     * when the provider gives no cursor.
     */
    public void queryEvents(long start, long end, String[] projection, String sortOrder, EventRowCallback callback) {
        final Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
        ContentUris.appendId(builder, start);
        ContentUris.appendId(builder, end);
        final Cursor cursor = resolver.query(builder.build(), projection, null, null, sortOrder);
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                callback.onRow(cursor);
            }
        } finally {
            cursor.close();
        }
    }
}
