/*
 * Posts StatusBarNotifications to a Robolectric-created NotificationListener and reads the
 * NotificationRecord table straight from the app's Database. The tests check the saved columns,
 * that a user with no serial writes nothing, that SaveNotificationAction rejects a null user id,
 * and that a failed duplicate insert is logged while the first row stays. The listener's scope is
 * swapped for an unconfined one so the save work starts on the posting thread and the rows can be
 * read right after the call.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Process;
import android.os.UserHandle;
import android.service.notification.StatusBarNotification;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import dralalio.launcher.LauncherApplication;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.savesystem.Database;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

@RunWith(RobolectricTestRunner.class)
public class SaveNotificationActionTest {
    private NotificationListener listener;
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    }

    private StatusBarNotification posted(UserHandle user) {
        // Sets each input the flags column is built from: ongoing, a group, group summary and a
        // content intent.
        Notification n = new Notification.Builder(context, "chat").setSmallIcon(android.R.drawable.ic_dialog_info)
                .setOngoing(true).setGroup("g").setGroupSummary(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE)).build();
        // Package pkg.a, id 1, tag "tag", uid 1000, no override group key and post time 1234; the
        // key is derived from these by the platform.
        return new StatusBarNotification("pkg.a", "pkg.a", 1, "tag", 1000, 0, n, user, null, 1234L);
    }

    private Cursor rows() {
        // Reaches the Database through the application's container and runs a raw query, so the
        // test sees exactly the stored columns.
        return ((Database) AppBindings.get(((LauncherApplication) context).container, Database.class)).getHandle().openHelper.getReadableDatabase()
                .query("SELECT key, package_name, post_time, tag, flags, dismissible FROM NotificationRecord");
    }

    @Test
    public void postedNotificationIsSavedWithItsFlags() {
        StatusBarNotification sbn = posted(Process.myUserHandle());
        listener.onNotificationPosted(sbn, null);
        try (Cursor c = rows()) {
            assertTrue(c.moveToFirst());
            assertEquals(sbn.getKey(), c.getString(0));
            assertEquals("pkg.a", c.getString(1));
            assertEquals(1234L, c.getLong(2));
            assertEquals("tag", c.getString(3));
            // ongoing 1 | grouped 2 | clickable 0x20 | group summary 0x80; ongoing is not clearable
            assertEquals(0xA3, c.getInt(4));
            assertEquals(0, c.getInt(5));
        }
    }

    @Test
    public void unknownUserSerialWritesNothing() {
        // getUserHandleForUid divides by 100000, so uid 1234567 maps to user 12, which has no
        // serial on this device.
        listener.onNotificationPosted(posted(UserHandle.getUserHandleForUid(1234567)), null);
        try (Cursor c = rows()) {
            assertFalse(c.moveToFirst());
        }
    }

    @Test
    public void nullUserIdThrows() {
        NotificationInfo info = new NotificationInfo(posted(Process.myUserHandle()), null, null);
        // With null passed to the constructor and to invoke, the action must throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new SaveNotificationAction(info, listener, null).invoke(null, null));
    }

    @Test
    public void failedInsertIsLoggedAndRolledBack() {
        StatusBarNotification sbn = posted(Process.myUserHandle());
        listener.onNotificationPosted(sbn, null);
        // Clearing the log first means only messages from the second post are checked.
        ShadowLog.clear();
        // The second post reuses the same key, so the insert fails with an SQLException that is
        // logged with its throwable, and the count stays at one.
        listener.onNotificationPosted(sbn, null);
        try (Cursor c = rows()) {
            assertEquals(1, c.getCount());
        }
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.throwable instanceof android.database.SQLException));
    }
}
