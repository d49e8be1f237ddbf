/*
 * Wraps a SQLite support statement so callers can bind long parameters and run an update or
 * delete, getting back the number of affected rows.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class BoundStatement {
    public final SupportSQLiteStatement statement;

    public BoundStatement(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public final void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public final int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
