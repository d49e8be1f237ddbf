/*
 * Holds the database and an insert adapter of kind 1; the handle's own adapter uses kind 0.
 */
package app.core;

/**
 * Writes rows of table Oc.
 */
public final class EntryDao {
    public final DatabaseHandle database;
    public final InsertAdapter insertAdapter;

    public EntryDao(DatabaseHandle database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(database, 1);
    }
}
