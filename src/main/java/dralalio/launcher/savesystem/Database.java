/*
 * Opens the app's SQLite database through the framework open-helper factory and creates two
 * tables, CustomIcon and NotificationRecord, when the database is first created. The class is its
 * own open-helper callback. The helper is wrapped in one DatabaseHandle, which dao() passes to
 * each new IconDao.
 */
package dralalio.launcher.savesystem;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.core.DatabaseHandle;
import app.core.IconDao;

/**
 * The app's SQLite database and its schema: the custom icon selections and the saved
 * notification records.
 */
public final class Database extends SupportSQLiteOpenHelper.Callback {
    public final DatabaseHandle handle;

    public Database(Context context, String name) {
        // Schema version 1, given to the callback's base class and compared by the helper when it
        // opens the file.
        super(1);
        this.handle = new DatabaseHandle(new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(this).build()));
    }

    /**
     * Each call builds a new IconDao over the same shared handle.
     */
    public IconDao dao() {
        return new IconDao(handle);
    }

    public DatabaseHandle getHandle() {
        return handle;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // IF NOT EXISTS leaves an existing table untouched, and id is filled in by AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS CustomIcon (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + " item_id INTEGER NOT NULL, item_type INTEGER NOT NULL, icon_resource_name TEXT,"
                + " icon_package_name TEXT, icon_class_name TEXT, source_ippn TEXT, launcher_ippn TEXT,"
                + " flags INTEGER NOT NULL, timestamp INTEGER NOT NULL)");
        // The primary key is key and post_time together, so one notification key can have one row
        // per post time.
        db.execSQL("CREATE TABLE IF NOT EXISTS NotificationRecord (key TEXT NOT NULL, package_name TEXT NOT NULL,"
                + " user_serial INTEGER NOT NULL, post_time INTEGER NOT NULL, when_time INTEGER NOT NULL,"
                + " sort_key TEXT, importance INTEGER NOT NULL, channel_id TEXT, tag TEXT, label TEXT,"
                + " priority INTEGER NOT NULL, dismissible INTEGER NOT NULL, user_id INTEGER NOT NULL,"
                + " category TEXT, shortcut_id TEXT, flags INTEGER NOT NULL, PRIMARY KEY(key, post_time))");
    }

    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
