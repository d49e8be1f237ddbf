package app.core;

/**
 * The transaction calls of a DatabaseHandle under the names SaveNotificationAction uses.
 */
public final class TransactionDatabase {
    public final DatabaseHandle handle;

    public TransactionDatabase(DatabaseHandle handle) {
        this.handle = handle;
    }

    public void checkTransactionAllowed() {
        handle.assertNotSuspendingTransaction();
    }

    public void beginTransaction() {
        handle.beginTransaction();
    }

    public void setTransactionSuccessful() {
        handle.setTransactionSuccessful();
    }

    public void endTransaction() {
        handle.endTransaction();
    }
}
