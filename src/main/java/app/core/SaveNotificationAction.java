/*
 * Coroutine body that turns one posted notification into a NotificationRecord and inserts it into
 * the listener's database. It reads the user manager, importance and database through the
 * listener's value holders and packs boolean notification traits into a bit mask. Nothing is saved
 * when the user's serial number is -1. invoke builds a fresh instance for the given continuation
 * and runs invokeSuspend at once.
 */
package app.core;

import android.app.Notification;
import android.database.SQLException;

import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.savesystem.Database;

import kotlin.Unit;

public final class SaveNotificationAction extends SuspendLambda implements BindingFunctionSpec {

  public final NotificationInfo notificationInfo;

  public final NotificationListener listener;

  public SaveNotificationAction(final NotificationInfo notificationInfo, final NotificationListener listener, final Continuation completion) {
    super(2, completion);
    this.notificationInfo = notificationInfo;
    this.listener = listener;
  }

  @Override
  public final Object invokeSuspend(Object o) {
    ResultChecker.throwOnFailure(o);

    final NotificationListener notificationListener = listener;

    final UserContext userManager = (UserContext) notificationListener.userManagerHost.getValue();
    final NotificationImportance notificationImportance = (NotificationImportance) notificationListener.notificationImportance.getValue();

    final NotificationInfo notification = notificationInfo;
    final Integer userId = notification.userId;
    // Checked before the serial lookup, so a missing user id throws even in cases where no record
    // would be saved.
    if (userId == null) {
      throw new IllegalArgumentException("Required value was null.");
    }

    final PackageUserKey key = notification.packageUser;
    final long serialNumberForUser = userManager.getSerialNumberForUser(key.userHandle);
    final NotificationRecord record;

    if (serialNumberForUser == -1) {
      record = null;
    } else {
      // Bits: 1 ongoing, 2 has a group key, 4 bubble flag set while bubbles are supported, 8
      // silent, 0x10 clearable, 0x20 clickable, 0x40 locked, 0x80 group summary, 0x100 isBubble.
      // Example: an ongoing, clearable notification gives 0x01 | 0x10 = 0x11, which is 17.
      int flags = 0;

      final boolean hasGroup = notification.getGroupKey() != null;
      final boolean ongoing = notification.ongoing;
      flags |= (ongoing) ? 1 : 0;
      flags |= (hasGroup) ? 2 : 0;

      final boolean isBubble = notification.isBubble();
      // Unlike bit 0x100, this bit reads the raw FLAG_BUBBLE bit of the framework notification and
      // is forced to 0 when bubbles are unsupported.
      flags |= (PlatformFlags.bubblesSupported && ((notification.notification.flags & Notification.FLAG_BUBBLE) == Notification.FLAG_BUBBLE)) ? 4 : 0;

      final NotificationDetails details = notification.details;
      flags |= (details.isSilent) ? 8 : 0;
      flags |= (notification.isClickable) ? 0x20 : 0;
      flags |= (notification.isClearable) ? 0x10 : 0;
      flags |= (details.isLocked) ? 0x40 : 0;
      flags |= (notification.isGroupSummary) ? 0x80 : 0;
      flags |= (isBubble) ? 0x100 : 0;

      // The shortcut id is read only when shortcuts are supported and is null otherwise; a null
      // label is stored as null rather than as a string.
      record = new NotificationRecord(
              notification.getKey(),
              key.packageName,
              serialNumberForUser,
              notification.statusBarNotification.getPostTime(),
              notification.notification.when,
              notification.sortKey,
              notificationImportance.importance,
              details.channelId,
              details.tag,
              (details.label != null) ? details.label.toString() : null,
              details.priority,
              details.isDismissible,
              userId,
              notification.categoryName,
              (PlatformFlags.shortcutsSupported) ? ApiCompat.getShortcutId(notification.notification) : null,
              flags
      );
    }
    if (record == null) return Unit.INSTANCE;

    try {
      final DatabaseHandle database = ((Database) notificationListener.database.getValue()).getHandle();
      // endTransaction runs in finally. Without setTransactionSuccessful, a failed insert is not
      // committed. An SQLException is logged and swallowed, and the result is still Unit.
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
        database.insertAdapter.insert(record);
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } catch (final SQLException e) {
      ErrorLogger.logError(e);
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation create(final Object object, final Continuation completion) {
    return new SaveNotificationAction(notificationInfo, listener, completion);
  }

  @Override
  public final Object invoke(final Object scope, final Object completion) {
    // The scope is cast but create ignores it; the result is whatever invokeSuspend returns, which
    // is Unit here.
    return ((SaveNotificationAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }
}
