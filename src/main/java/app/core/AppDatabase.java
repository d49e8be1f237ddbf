/*
 * Opens the events database through the framework SQLite helper, with this object as its version-1
 * callback, and creates table Oc on first open. The constructor wraps the helper in a handle that
 * the DAO and the session reference share. It also records the current time-zone offset for the
 * session.
 */
package app.core;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.TimeZone;

/**
 * The app's SQLite database of item events and its schema: table Oc. A null name keeps it in
 * memory.
 */
public final class AppDatabase extends SupportSQLiteOpenHelper.Callback {
    public static final String NAME = "events.db";

    public final SessionRef session;

    public AppDatabase(Context context, String name) {
        super(1);
        final DatabaseHandle handle = new DatabaseHandle(new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(this).build()));
        // getOffset includes any daylight saving in effect at this instant and is in milliseconds;
        // for example, 3600000 at one hour ahead of UTC.
        final int offset = TimeZone.getDefault().getOffset(System.currentTimeMillis());
        this.session = new SessionRef(new SessionImpl(offset), new EntryDao(handle), handle);
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS Oc (date INTEGER NOT NULL, time_zone_offset INTEGER NOT NULL,"
                + " duration INTEGER NOT NULL, flags INTEGER NOT NULL, item_id INTEGER NOT NULL,"
                + " item_type INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
