package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.IntentSender;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MenuItem;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Date;

/**
 * Each method wraps a single platform or java.time call. This lets callers reach newer APIs behind
 * a version check, as SaveNotificationAction does with getShortcutId under
 * PlatformFlags.shortcutsSupported.
 */
public abstract class ApiCompat {

  public static CharSequence getContentDescription(final MenuItem menuItem) {
    return menuItem.getContentDescription();
  }

  /**
   * The int is the modifier mask passed through to MenuItem.
   */
  public static MenuItem setAlphabeticShortcut(final MenuItem menuItem, final char c, final int i) {
    return menuItem.setAlphabeticShortcut(c, i);
  }

  public static MenuItem setContentDescription(final MenuItem menuItem, final CharSequence charSequence) {
    return menuItem.setContentDescription(charSequence);
  }

  public static MenuItem setNumericShortcut(final MenuItem menuItem, final char c, final int i) {
    return menuItem.setNumericShortcut(c, i);
  }

  public static ColorStateList getIconTintList(final MenuItem menuItem) {
    return menuItem.getIconTintList();
  }

  public static MenuItem setIconTintList(final MenuItem menuItem, final ColorStateList colorStateList) {
    return menuItem.setIconTintList(colorStateList);
  }

  public static void clipOutRect(final Canvas canvas, final RectF rectF) {
    canvas.clipOutRect(rectF);
  }

  public static boolean isInstantApp(final PackageManager packageManager) {
    return packageManager.isInstantApp();
  }

  public static void noOp() {  }

  public static void enableUnbufferedIoDetection(final StrictMode.ThreadPolicy.Builder threadPolicyBuilder) {
    threadPolicyBuilder.detectUnbufferedIo();
  }

  public static String getShortcutId(final Notification notification) {
    return notification.getShortcutId();
  }

  public static boolean isAdaptiveIcon(final Drawable drawable) {
    return drawable instanceof AdaptiveIconDrawable;
  }

  public static boolean isAdaptiveIconObject(final Object object) {
    return object instanceof AdaptiveIconDrawable;
  }

  public static Drawable getForegroundDrawable(final AdaptiveIconDrawable adaptiveIconDrawable) {
    return adaptiveIconDrawable.getForeground();
  }

  public static Drawable getBackgroundDrawable(final AdaptiveIconDrawable adaptiveIconDrawable) {
    return adaptiveIconDrawable.getBackground();
  }

  /**
   * Same constructor as combineAdaptiveIcon, but the background is typed as ColorDrawable.
   */
  public static AdaptiveIconDrawable createAdaptiveIconFromDrawables(final ColorDrawable drawable, final Drawable drawable2) {
    return new AdaptiveIconDrawable(drawable, drawable2);
  }

  /**
   * The bitmap is treated as adaptive, so the platform masks and crops it like an adaptive icon
   * layer.
   */
  public static Icon createAdaptiveIconFromBitmap(final Bitmap bitmap) {
    return Icon.createWithAdaptiveBitmap(bitmap);
  }

  public static AdaptiveIconDrawable combineAdaptiveIcon(final Drawable drawable, final Drawable drawable2) {
    return new AdaptiveIconDrawable(drawable, drawable2);
  }

  /**
   * Throws ClassCastException for any other drawable; check isAdaptiveIcon first.
   */
  public static AdaptiveIconDrawable asAdaptiveIcon(final Drawable drawable) {
    return (AdaptiveIconDrawable) drawable;
  }

  /**
   * Throws ClassCastException unless the object is an AdaptiveIconDrawable; check
   * isAdaptiveIconObject first.
   */
  public static AdaptiveIconDrawable castAdaptiveIcon(final Object object) {
    return (AdaptiveIconDrawable) object;
  }

  public static NotificationChannel createNotificationChannel(String channelName) {
    // The channel id must match the one in getNotificationChannel. Otherwise the lookup finds no
    // channel and returns null.
    return new NotificationChannel("com.google.android.gms.availability", channelName, NotificationManager.IMPORTANCE_HIGH);
  }

  public static NotificationChannel getNotificationChannel(final NotificationManager notificationManager) {
    // Returns null until a channel with this id has been created.
    return notificationManager.getNotificationChannel("com.google.android.gms.availability");
  }

  public static void setChannelName(final NotificationChannel notificationChannel, String string) {
    notificationChannel.setName(string);
  }

  public static Bundle getPinExtras(final LauncherApps.PinItemRequest pinItemRequest) {
    return pinItemRequest.getExtras();
  }

  public static IntentSender getShortcutConfigIntent(final LauncherApps launcherApps, final LauncherActivityInfo launcherActivityInfo) {
    return launcherApps.getShortcutConfigActivityIntent(launcherActivityInfo);
  }

  public static String formatDateTime(final LocalDateTime localDateTime, final DateTimeFormatter formatter) {
    return localDateTime.format(formatter);
  }

  public static Instant toInstant(final Date date) {
    return date.toInstant();
  }

  /**
   * Together with toLocalDateTime this drops the offset. For example, 00:30Z at +02:00 becomes
   * local 02:30.
   */
  public static OffsetDateTime toOffsetDateTime(final Instant instant, final ZoneOffset zoneOffset) {
    return instant.atOffset(zoneOffset);
  }

  /**
   * Formats the date part only, with no time.
   */
  public static DateTimeFormatter getIsoLocalDateFormatter() {
    return DateTimeFormatter.ISO_LOCAL_DATE;
  }

  public static LocalDateTime toLocalDateTime(final OffsetDateTime offsetDateTime) {
    return offsetDateTime.toLocalDateTime();
  }
}
