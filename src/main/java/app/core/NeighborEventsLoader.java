package app.core;

import android.database.Cursor;

/**
 * Finds the earliest and the latest row in table Oc whose date lies in [startTime, endTime],
 * inclusive at both ends.
 */
public final class NeighborEventsLoader extends fCDKq1J1boKM implements PdbPCCjV40mGex3 {

    public final AppDatabase database;
    public final long startTime;
    public final long endTime;

    @Override
    public final Object UdgIKvLmt9N2nI72ln9X4E2q1T3(Object p1, Object p2) {
        return ((NeighborEventsLoader)this.pBJSbLlrmbyyqrfr3OZoiBXeIgV((wc4MzrN9SwLme7S)p1, (lPvflJ7MHAzn)p2)).v4G6nmh8UyjF(puJ8OAB9LH80oegPPH5qaBWLXMa.n34rUNfD1yFOyiDeIGd8fx);
    }

    /**
     * Two separate queries run in order. If only one row matches, both events describe that row.
     * If none match, both stay null.
     */
    @Override
    public final Object v4G6nmh8UyjF(Object $result) {
        NeighborEvent eventEarlier = null;
        NeighborEvent eventLater = null;
        BsfSFecmZiLKsitVLwSIDQkr.FlnQ5T9aMXNhwOcQXvIHzSBDg2mp8($result);

        // first event within [startTime, endTime]
        tOX3ueLdIgN sq = tOX3ueLdIgN.n34rUNfD1yFOyiDeIGd8fx(2, "\n        SELECT * FROM Oc\n        WHERE date BETWEEN (?) AND (?)\n        ORDER BY date ASC\n        LIMIT 1\n        ");
        sq.qL3lBsHj3kKcxzieDdZteX22(1, startTime);
        sq.qL3lBsHj3kKcxzieDdZteX22(2, endTime);
        database.session.db.csuKXDIQovdidunMPUqRRS0();
        Cursor cursor = database.session.db.qzAJ3xNSJXyrqaWS8(sq, null);

        try {
            // Columns are looked up by name, so reading does not depend on the column order of
            // SELECT *.
            int _cursorIndexOfDate = a7kxG7B9G4A3YTOLUm4i3SCOVQFA.PiwGYGPKK09H17(cursor, "date");
            int _cursorIndexOfTimeZoneOffset = a7kxG7B9G4A3YTOLUm4i3SCOVQFA.PiwGYGPKK09H17(cursor, "time_zone_offset");
            int _cursorIndexOfDuration = a7kxG7B9G4A3YTOLUm4i3SCOVQFA.PiwGYGPKK09H17(cursor, "duration");

            int _cursorIndexOfFlags = a7kxG7B9G4A3YTOLUm4i3SCOVQFA.PiwGYGPKK09H17(cursor, "flags");
            int _cursorIndexOfItemId = a7kxG7B9G4A3YTOLUm4i3SCOVQFA.PiwGYGPKK09H17(cursor, "item_id");
            int _cursorIndexOfItemType = a7kxG7B9G4A3YTOLUm4i3SCOVQFA.PiwGYGPKK09H17(cursor, "item_type");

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

                // Item id and type from the row are combined into a single reference.
                ItemRef _tmpItem = new ItemRef(_tmpItemId, _tmpItemType);

                eventEarlier = new NeighborEvent(_tmpDate, _tmpTimeZoneOffset, _tmpDuration, _tmpItem, _tmpFlags);
            }
        } finally {
            // The cursor and the statement are released even if reading a column throws.
            cursor.close();
            sq.csuKXDIQovdidunMPUqRRS0();
        }

        // last event within [startTime, endTime]
        tOX3ueLdIgN sq2 = tOX3ueLdIgN.n34rUNfD1yFOyiDeIGd8fx(2, "\n        SELECT * FROM Oc\n        WHERE date BETWEEN (?) AND (?)\n        ORDER BY date DESC\n        LIMIT 1\n        ");
        sq2.qL3lBsHj3kKcxzieDdZteX22(1, startTime);
        sq2.qL3lBsHj3kKcxzieDdZteX22(2, endTime);
        database.session.db.csuKXDIQovdidunMPUqRRS0();
        Cursor cursor2 = database.session.db.qzAJ3xNSJXyrqaWS8(sq2, null);

        try {
            int _cursorIndexOfDate = a7kxG7B9G4A3YTOLUm4i3SCOVQFA.PiwGYGPKK09H17(cursor2, "date");
            int _cursorIndexOfTimeZoneOffset = a7kxG7B9G4A3YTOLUm4i3SCOVQFA.PiwGYGPKK09H17(cursor2, "time_zone_offset");
            int _cursorIndexOfDuration = a7kxG7B9G4A3YTOLUm4i3SCOVQFA.PiwGYGPKK09H17(cursor2, "duration");

            int _cursorIndexOfFlags = a7kxG7B9G4A3YTOLUm4i3SCOVQFA.PiwGYGPKK09H17(cursor2, "flags");
            int _cursorIndexOfItemId = a7kxG7B9G4A3YTOLUm4i3SCOVQFA.PiwGYGPKK09H17(cursor2, "item_id");
            int _cursorIndexOfItemType = a7kxG7B9G4A3YTOLUm4i3SCOVQFA.PiwGYGPKK09H17(cursor2, "item_type");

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
            sq2.csuKXDIQovdidunMPUqRRS0();
        }

        // Always returned, even when either event is null; the earlier event goes first.
        return new CurrencyEntry(eventEarlier, eventLater);
    }

    public NeighborEventsLoader(AppDatabase database, long startTime, long endTime, lPvflJ7MHAzn completion) {
        super(2, completion);
        this.database = database;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final lPvflJ7MHAzn pBJSbLlrmbyyqrfr3OZoiBXeIgV(Object value, lPvflJ7MHAzn completion) {
        return new NeighborEventsLoader(this.database, this.startTime, this.endTime, completion);
    }
}
