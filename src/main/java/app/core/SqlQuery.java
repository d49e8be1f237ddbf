package app.core;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * A pooled query with bound arguments: Room's RoomSQLiteQuery.
 */
public class SqlQuery implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    public SqlQuery(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static SqlQuery acquire(int argCount, String sql) {
        return new SqlQuery(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public final void bindLong(int index, long value) {
        query.bindLong(index, value);
    }

    public final void bindString(int index, String value) {
        query.bindString(index, value);
    }

    public final void release() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
