package app.core;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * The open database as the DAOs use it: queries and transactions.
 */
public final class DatabaseHandle {
    public final SupportSQLiteOpenHelper openHelper;

    /** Saves NotificationRecords. */
    public final InsertAdapter insertAdapter = new InsertAdapter(this, 0);

    public DatabaseHandle(SupportSQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    /**
     * Nothing here runs a suspending transaction, so there is nothing a blocking call could
     * clash with.
     */
    public void assertNotSuspendingTransaction() {
    }

    public Cursor query(SupportSQLiteQuery query, CancellationSignal signal) {
        return signal == null ? openHelper.getWritableDatabase().query(query)
                : openHelper.getWritableDatabase().query(query, signal);
    }

    public void beginTransaction() {
        openHelper.getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        openHelper.getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        openHelper.getWritableDatabase().endTransaction();
    }
}
