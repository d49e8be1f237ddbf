/*
 * Runs as a coroutine body that reads the table Oc twice, once for the earliest row and once for
 * the latest row whose date falls within the inclusive range startTime to endTime. Each row found
 * becomes a NeighborEvent built from its date, time zone offset, duration, flags and an ItemRef
 * made from the item id and type. Both results are returned together in a CurrencyEntry, with null
 * on either side when no row matched. Each query's cursor and statement are released before the
 * next query starts.
 */
package app.core;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import kotlin.Unit;

public final class NeighborEventsLoader extends SuspendLambda implements BindingFunctionSpec {

    /**
     * Supplies the database session both queries run on; the fields below bound the date range for
     * both queries.
     */
    public final AppDatabase database;
    public final long startTime;
    public final long endTime;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh copy through create with the given continuation and runs it at once, so
        // repeated invocations share no coroutine state.
        return ((NeighborEventsLoader)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Both lookups bind the same bounds, so if exactly one row falls in range, both events are
     * built from that row. If no row falls in range, both are null.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        NeighborEvent eventEarlier = null;
        NeighborEvent eventLater = null;
        ResultChecker.throwOnFailure($result);

        // first event within [startTime, endTime]
        RoomSQLiteQuery sq = RoomSQLiteQuery.acquire("\n        SELECT * FROM Oc\n        WHERE date BETWEEN (?) AND (?)\n        ORDER BY date ASC\n        LIMIT 1\n        ", 2);
        // BETWEEN includes both ends. With bounds 100 and 200 and rows dated 90, 120 and 200, this
        // query yields 120 and the next yields 200.
        sq.bindLong(1, startTime);
        sq.bindLong(2, endTime);
        // The check runs before each query, so both queries stay behind it.
        database.session.db.assertNotSuspendingTransaction();
        Cursor cursor = database.session.db.query(sq, null);

        // Column lookups throw if a column is missing, so they sit inside the try and the finally
        // still closes the cursor and releases the pooled statement.
        try {
            int _cursorIndexOfDate = CursorColumns.getColumnIndexOrThrow(cursor, "date");
            int _cursorIndexOfTimeZoneOffset = CursorColumns.getColumnIndexOrThrow(cursor, "time_zone_offset");
            int _cursorIndexOfDuration = CursorColumns.getColumnIndexOrThrow(cursor, "duration");

            int _cursorIndexOfFlags = CursorColumns.getColumnIndexOrThrow(cursor, "flags");
            int _cursorIndexOfItemId = CursorColumns.getColumnIndexOrThrow(cursor, "item_id");
            int _cursorIndexOfItemType = CursorColumns.getColumnIndexOrThrow(cursor, "item_type");

            // With LIMIT 1 there is at most one row. If no row exists, moveToFirst is false and
            // eventEarlier keeps its null.
            if (cursor.moveToFirst()) {
                long _tmpDate;
                _tmpDate = cursor.getLong(_cursorIndexOfDate);
                int _tmpTimeZoneOffset;
                _tmpTimeZoneOffset = cursor.getInt(_cursorIndexOfTimeZoneOffset);
                int _tmpDuration;
                _tmpDuration = cursor.getInt(_cursorIndexOfDuration);
                int _tmpFlags;
                _tmpFlags = cursor.getInt(_cursorIndexOfFlags);
                int _tmpItemId;
                _tmpItemId = cursor.getInt(_cursorIndexOfItemId);
                int _tmpItemType;
                _tmpItemType = cursor.getInt(_cursorIndexOfItemType);

                ItemRef _tmpItem = new ItemRef(_tmpItemId, _tmpItemType);

                eventEarlier = new NeighborEvent(_tmpDate, _tmpTimeZoneOffset, _tmpDuration, _tmpItem, _tmpFlags);
            }
        } finally {
            cursor.close();
            sq.release();
        }

        // last event within [startTime, endTime]
        RoomSQLiteQuery sq2 = RoomSQLiteQuery.acquire("\n        SELECT * FROM Oc\n        WHERE date BETWEEN (?) AND (?)\n        ORDER BY date DESC\n        LIMIT 1\n        ", 2);
        // Same bounds as the first query; only the DESC ordering differs, so the single row
        // returned is the latest one in range.
        sq2.bindLong(1, startTime);
        sq2.bindLong(2, endTime);
        database.session.db.assertNotSuspendingTransaction();
        Cursor cursor2 = database.session.db.query(sq2, null);

        try {
            int _cursorIndexOfDate = CursorColumns.getColumnIndexOrThrow(cursor2, "date");
            int _cursorIndexOfTimeZoneOffset = CursorColumns.getColumnIndexOrThrow(cursor2, "time_zone_offset");
            int _cursorIndexOfDuration = CursorColumns.getColumnIndexOrThrow(cursor2, "duration");

            int _cursorIndexOfFlags = CursorColumns.getColumnIndexOrThrow(cursor2, "flags");
            int _cursorIndexOfItemId = CursorColumns.getColumnIndexOrThrow(cursor2, "item_id");
            int _cursorIndexOfItemType = CursorColumns.getColumnIndexOrThrow(cursor2, "item_type");

            // If no row exists, eventLater stays null, independent of whether eventEarlier was
            // found.
            if (cursor2.moveToFirst()) {
                long _tmpDate;
                _tmpDate = cursor2.getLong(_cursorIndexOfDate);
                int _tmpTimeZoneOffset;
                _tmpTimeZoneOffset = cursor2.getInt(_cursorIndexOfTimeZoneOffset);
                int _tmpDuration;
                _tmpDuration = cursor2.getInt(_cursorIndexOfDuration);
                int _tmpFlags;
                _tmpFlags = cursor2.getInt(_cursorIndexOfFlags);
                int _tmpItemId;
                _tmpItemId = cursor2.getInt(_cursorIndexOfItemId);
                int _tmpItemType;
                _tmpItemType = cursor2.getInt(_cursorIndexOfItemType);

                ItemRef _tmpItem = new ItemRef(_tmpItemId, _tmpItemType);

                eventLater = new NeighborEvent(_tmpDate, _tmpTimeZoneOffset, _tmpDuration, _tmpItem, _tmpFlags);
            }
        } finally {
            cursor2.close();
            sq2.release();
        }

        // The earlier event goes first and the later event second. Callers must handle null on
        // either side.
        return new CurrencyEntry(eventEarlier, eventLater);
    }

    /**
     * The 2 passed to the superclass matches invoke's two parameters, scope and continuation.
     */
    public NeighborEventsLoader(AppDatabase database, long startTime, long endTime, Continuation completion) {
        super(2, completion);
        this.database = database;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NeighborEventsLoader(this.database, this.startTime, this.endTime, completion);
    }
}
