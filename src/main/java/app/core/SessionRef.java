package app.core;

/**
 * The database session: its state (a SessionImpl), the DAO of table Oc and the open database.
 */
public final class SessionRef {
    public final Object impl;
    public final EntryDao holder;
    public final DatabaseHandle db;

    public SessionRef(Object impl, EntryDao holder, DatabaseHandle db) {
        this.impl = impl;
        this.holder = holder;
        this.db = db;
    }
}
