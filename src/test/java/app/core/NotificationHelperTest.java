/*
 * Tests static helpers that create notification channels and set options on a notification
 * builder. It checks that the morning-mode channel is found only once created and carries the
 * badge, lockscreen and importance settings. The builder checks show that later calls override
 * earlier ones, including group alert behaviour.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = context.getSystemService(NotificationManager.class);

    @Test
    public void channelsAreCreatedAndMorningModeIsFoundOnceCreated() {
        // Looking up the morning-mode channel before it exists gives null.
        assertNull(NotificationHelper.getMorningModeChannel(manager));
        NotificationChannel morning = NotificationHelper.createMorningModeChannel("Morning");
        // Badge and lockscreen options are set on the channel before it is created, so the created
        // channel carries them.
        NotificationHelper.hideChannelBadge(morning);
        NotificationHelper.showOnLockscreen(morning);
        NotificationHelper.createNotificationChannel(manager, morning);
        // A second channel is created so the lookup has to pick the morning-mode one by its id,
        // "morning-mode".
        NotificationHelper.createNotificationChannel(manager, NotificationHelper.createBatchReminderChannel("Batch"));

        NotificationChannel found = NotificationHelper.getMorningModeChannel(manager);
        assertEquals("morning-mode", NotificationHelper.getChannelId(found));
        assertEquals(NotificationManager.IMPORTANCE_HIGH, NotificationHelper.getImportance(found));
        assertFalse(found.canShowBadge());
        assertEquals(Notification.VISIBILITY_PUBLIC, found.getLockscreenVisibility());
        // The batch channel's id is "batch_reminder"; it is read straight from the manager.
        NotificationChannel batch = manager.getNotificationChannel("batch_reminder");
        assertEquals("Batch", NotificationHelper.getChannelName(batch).toString());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, batch.getImportance());
    }

    @Test
    public void builderOptionsLastGroupAlertWins() {
        Notification.Builder builder = NotificationHelper.newBuilder(context, "batch_reminder")
                .setSmallIcon(android.R.drawable.ic_dialog_info).setShortcutId("s").setTimeoutAfter(5L);
        NotificationHelper.hideBadgeIcon(builder);
        // Clearing leaves the shortcut id null and the timeout at 0.
        NotificationHelper.clearShortcutId(builder);
        NotificationHelper.clearTimeout(builder);
        NotificationHelper.alertOnGroupSummary(builder);
        // This call comes after `alertOnGroupSummary`, so GROUP_ALERT_ALL is what the built
        // notification holds.
        NotificationHelper.alertAllInGroup(builder);
        Notification n = builder.build();
        assertEquals("batch_reminder", n.getChannelId());
        assertEquals(Notification.BADGE_ICON_NONE, n.getBadgeIconType());
        assertNull(n.getShortcutId());
        assertEquals(0L, n.getTimeoutAfter());
        assertEquals(Notification.GROUP_ALERT_ALL, n.getGroupAlertBehavior());
    }
}
