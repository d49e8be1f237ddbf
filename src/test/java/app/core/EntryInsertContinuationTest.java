/*
 * Runs the insert coroutine against the app's database under Robolectric and reads the Oc table
 * back with raw SQL. It checks the stored date, time zone offset, duration, item id and type, and
 * the flags word that combines mode bits, option bits and extra flags. A dropped table shows that
 * an SQL failure is logged and the coroutine still returns Unit.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class EntryInsertContinuationTest {
    private AppDatabase database;

    @Before
    public void setUp() {
        database = (AppDatabase) AppBindings.get(((dralalio.launcher.LauncherApplication) RuntimeEnvironment.getApplication()).container, AppDatabase.class);
    }

    /**
     * The three booleans are, in order, replace, ignore and force. Each call inserts a row for
     * item id 42 of type 3.
     */
    private Object insert(InsertMode mode, boolean replace, boolean ignore, boolean force, int flags, long time) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new EntryInsertContinuation(mode, replace, ignore,
                force, flags, new ListItem(new ItemRef(42, 3)), database.session, time, null));
    }

    private Cursor rows() {
        // Ordering by date lets the tests match rows to their inserts, since each insert uses a
        // distinct time.
        return database.session.db.openHelper.getReadableDatabase()
                .query("SELECT date, time_zone_offset, duration, item_id, item_type, flags FROM Oc ORDER BY date");
    }

    @Test
    public void insertsAnOcRowWithTheComputedFlags() throws Exception {
        assertSame(kotlin.Unit.INSTANCE, insert(InsertMode.SEARCH, true, false, false, 0, 100L));
        try (Cursor c = rows()) {
            c.moveToFirst();
            assertEquals(100L, c.getLong(0));
            // The offset comes from the session implementation, not from the insert arguments.
            assertEquals(((SessionImpl) database.session.impl).timeZoneOffset, c.getInt(1));
            assertEquals(0, c.getInt(2));
            assertEquals(42, c.getInt(3));
            assertEquals(3, c.getInt(4));
            // SEARCH contributes 2 and replace contributes 16, giving 18.
            assertEquals(2 | 16, c.getInt(5));
        }
    }

    @Test
    public void modeBitsOptionsAndExtraFlags() throws Exception {
        insert(InsertMode.UNKNOWN, false, false, false, 0, 1L);
        insert(InsertMode.TAP, false, true, false, 0, 2L);
        insert(InsertMode.OTHER, false, false, true, 0, 3L);
        insert(InsertMode.SHORTCUT, true, true, true, 0x101, 4L);
        // Traced from the calls: UNKNOWN and OTHER each give 8, TAP gives 1, SEARCH 2 and SHORTCUT
        // 4. Replace adds 16, ignore 32 and force 64, and the extra flags are ORed in, so the last
        // row is 4|16|32|64|0x101.
        int[] expected = {8, 1 | 32, 8 | 64, 4 | 16 | 32 | 64 | 0x101};
        try (Cursor c = rows()) {
            for (int value : expected) {
                c.moveToNext();
                assertEquals(value, c.getInt(5));
            }
        }
    }

    @Test
    public void sqlExceptionIsLogged() throws Exception {
        // Dropping the table makes the next insert throw an SQLException inside the coroutine.
        database.session.db.openHelper.getWritableDatabase().execSQL("DROP TABLE Oc");
        ShadowLog.clear();
        assertSame(kotlin.Unit.INSTANCE, insert(InsertMode.TAP, false, false, false, 0, 1L));
        // The exception is logged rather than thrown, and the result is still Unit.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.throwable instanceof android.database.SQLException));
    }
}
