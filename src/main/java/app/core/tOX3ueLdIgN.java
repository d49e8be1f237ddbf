package app.core;

import androidx.room.RoomSQLiteQuery;

/**
 * SqlQuery under its obfuscated name: n34rUNfD1yFOyiDeIGd8fx is acquire (argument count first),
 * qL3lBsHj3kKcxzieDdZteX22 bindLong, csuKXDIQovdidunMPUqRRS0 release.
 */
public final class tOX3ueLdIgN extends SqlQuery {

    public tOX3ueLdIgN(RoomSQLiteQuery query) {
        super(query);
    }

    public static tOX3ueLdIgN n34rUNfD1yFOyiDeIGd8fx(int argCount, String sql) {
        return new tOX3ueLdIgN(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void qL3lBsHj3kKcxzieDdZteX22(int index, long value) {
        bindLong(index, value);
    }

    public void csuKXDIQovdidunMPUqRRS0() {
        release();
    }
}
