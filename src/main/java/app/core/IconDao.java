/*
 * Wraps a database handle and prepares one statement that deletes a CustomIcon row by its id.
 */
package app.core;

/**
 * The CustomIcon table's queries.
 */
public final class IconDao {
    public final DatabaseHandle db;
    public final SqlStatement deleteStatement;

    public IconDao(DatabaseHandle db) {
        this.db = db;
        this.deleteStatement = new SqlStatement(db, "DELETE FROM CustomIcon WHERE id = ?");
    }
}
