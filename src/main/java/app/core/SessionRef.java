package app.core;

/**
 * The database session: its state (a SessionImpl), the DAO of table Oc and the open database.
 */
public final class SessionRef {
    public final Object impl;
    public final EntryDao dao;
    public final DatabaseHandle db;

    public SessionRef(Object impl, EntryDao dao, DatabaseHandle db) {
        this.impl = impl;
        this.dao = dao;
        this.db = db;
    }
}
