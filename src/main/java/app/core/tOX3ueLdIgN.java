package app.core;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Room's pooled query under its obfuscated name: n34rUNfD1yFOyiDeIGd8fx is acquire (argument
 * count first), qL3lBsHj3kKcxzieDdZteX22 bindLong, csuKXDIQovdidunMPUqRRS0 release.
 */
public final class tOX3ueLdIgN implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    public tOX3ueLdIgN(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static tOX3ueLdIgN n34rUNfD1yFOyiDeIGd8fx(int argCount, String sql) {
        return new tOX3ueLdIgN(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void qL3lBsHj3kKcxzieDdZteX22(int index, long value) {
        query.bindLong(index, value);
    }

    public void csuKXDIQovdidunMPUqRRS0() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        query.bindTo(program);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
