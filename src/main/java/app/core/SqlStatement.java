package app.core;

/**
 * One compiled statement shared by its callers, handed out by acquire and cleared by release.
 */
public final class SqlStatement {
    public final DatabaseHandle db;
    public final String sql;
    public BoundStatement statement;

    public SqlStatement(DatabaseHandle db, String sql) {
        this.db = db;
        this.sql = sql;
    }

    public final synchronized BoundStatement acquire() {
        if (statement == null) {
            statement = new BoundStatement(db.openHelper.getWritableDatabase().compileStatement(sql));
        }
        return statement;
    }

    public final void release(BoundStatement bound) {
        bound.statement.clearBindings();
    }
}
