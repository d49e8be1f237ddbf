package app.core;

import android.database.sqlite.SQLiteDatabase;

/**
 * Inserts one entity into its table: kind 0 a NotificationRecord, kind 1 an Oc row (NeighborEvent).
 * A row that clashes with a stored one fails with an SQLException.
 */
public final class InsertAdapter {
    public final DatabaseHandle handle;
    public final int kind;

    public InsertAdapter(DatabaseHandle handle, int kind) {
        this.handle = handle;
        this.kind = kind;
    }

    public void insert(Object entity) {
        if (kind == 0) {
            handle.openHelper.getWritableDatabase().insert("NotificationRecord", SQLiteDatabase.CONFLICT_ABORT, ((NotificationRecord) entity).toValues());
        } else {
            handle.openHelper.getWritableDatabase().insert("Oc", SQLiteDatabase.CONFLICT_ABORT, ((NeighborEvent) entity).toValues());
        }
    }
}
