/*
 * Static wrappers that forward to a single platform or java.nio call, covering notification
 * builders and channels, menu items, autofill hints, listener rankings, instant-app checks and
 * file paths. Apart from the empty noop, each method passes its arguments straight through and
 * returns the call's result, if any. The class keeps no state, so callers supply every object. Two
 * channel ids are fixed here, "batch_reminder" and "morning-mode", and the create and get methods
 * for morning mode depend on using the same string.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.service.notification.NotificationListenerService;
import android.view.MenuItem;
import android.widget.EditText;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileTime;

// API 26 起提供的框架方法的包装
public abstract class NotificationHelper {
	public static PorterDuff.Mode getIconTintMode(MenuItem item) {
		return item.getIconTintMode();
	}

	// 不显示角标图标
	public static Notification.Builder hideBadgeIcon(Notification.Builder builder) {
		return builder.setBadgeIconType(Notification.BADGE_ICON_NONE);
	}

	public static CharSequence getChannelName(NotificationChannel channel) {
		return channel.getName();
	}

	public static NotificationChannel createBatchReminderChannel(String name) {
		// Only the display name varies; the id "batch_reminder" and the default importance are
		// fixed.
		return new NotificationChannel("batch_reminder", name, NotificationManager.IMPORTANCE_DEFAULT);
	}

	// 空方法
	public static void noop() {}

	public static boolean isInstantApp(PackageManager manager, String packageName) {
		return manager.isInstantApp(packageName);
	}

	public static long toMillis(FileTime time) {
		return time.toMillis();
	}

	public static String getChannelId(NotificationChannel channel) {
		return channel.getId();
	}

	public static void createNotificationChannel(NotificationManager manager, NotificationChannel channel) {
		manager.createNotificationChannel(channel);
	}

	public static NotificationChannel getMorningModeChannel(NotificationManager manager) {
		// Relies on the same "morning-mode" id that createMorningModeChannel uses, so changing one
		// string means changing the other.
		return manager.getNotificationChannel("morning-mode");
	}

	// 分组提醒只由汇总通知发出
	public static void alertOnGroupSummary(Notification.Builder builder) {
		// This and alertAllInGroup set the same property, so the last call on a builder wins.
		builder.setGroupAlertBehavior(Notification.GROUP_ALERT_SUMMARY);
	}

	public static Notification.Builder clearShortcutId(Notification.Builder builder) {
		// Passing null clears any shortcut id set earlier on this builder.
		return builder.setShortcutId(null);
	}

	public static MenuItem setIconTintMode(MenuItem item, PorterDuff.Mode mode) {
		return item.setIconTintMode(mode);
	}

	public static void setAutofillHints(EditText text, String[] hints) {
		text.setAutofillHints(hints);
	}

	public static NotificationChannel createMorningModeChannel(String name) {
		// Uses high importance, unlike the default importance of the batch reminder channel.
		return new NotificationChannel("morning-mode", name, NotificationManager.IMPORTANCE_HIGH);
	}

	public static int getNumericModifiers(MenuItem item) {
		return item.getNumericModifiers();
	}

	// 分组内所有通知都发出提醒
	public static void alertAllInGroup(Notification.Builder builder) {
		builder.setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
	}

	// 锁屏上完整显示
	public static void showOnLockscreen(NotificationChannel channel) {
		channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
	}

	public static int getAlphabeticModifiers(MenuItem item) {
		return item.getAlphabeticModifiers();
	}

	public static MenuItem setTooltipText(MenuItem item, CharSequence text) {
		return item.setTooltipText(text);
	}

	public static int getImportance(NotificationChannel channel) {
		return channel.getImportance();
	}

	public static Notification.Builder clearTimeout(Notification.Builder builder) {
		// Sets the builder's timeout to zero milliseconds.
		return builder.setTimeoutAfter(0L);
	}

	public static Notification.Builder newBuilder(Context context, String channelId) {
		return new Notification.Builder(context, channelId);
	}

	public static boolean canShowBadge(NotificationListenerService.Ranking ranking) {
		return ranking.canShowBadge();
	}

	public static CharSequence getTooltipText(MenuItem item) {
		return item.getTooltipText();
	}

	public static Notification.Builder clearSettingsText(Notification.Builder builder) {
		// Passing null clears any settings text set earlier on this builder.
		return builder.setSettingsText(null);
	}

	public static Path getPath(String first, String[] more) {
		// Joins first with each element of more, in order, as one path on the default file system.
		return Paths.get(first, more);
	}

	// 不显示角标
	public static void hideChannelBadge(NotificationChannel channel) {
		channel.setShowBadge(false);
	}

	public static MenuItem setShortcut(MenuItem item, char numericChar, char alphaChar, int numericModifiers, int alphaModifiers) {
		// Both modifier masks are passed through unchanged alongside their shortcut characters.
		return item.setShortcut(numericChar, alphaChar, numericModifiers, alphaModifiers);
	}

	public static NotificationChannel getChannel(NotificationListenerService.Ranking ranking) {
		return ranking.getChannel();
	}
}
