/*
 * Thin static wrappers that each forward to one call on an Android framework or java.time object.
 * Callers reach menu item shortcuts and tints, adaptive and Icon-based drawables, notification
 * channels and car extenders, launcher pin requests, popup transitions, audio device queries and
 * StrictMode detectors through this one class. The methods hold no state and do no checks, so a
 * null argument fails inside the wrapped call and the casts throw ClassCastException on a wrong
 * type. Several helpers work in pairs: an is-check before the matching cast, a channel created and
 * later looked up by the same id, and the date helpers chained from Date to a formatted string.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.transition.Transition;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.PopupWindow;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Date;

/**
 * Declared abstract and holding only static methods, so it is never instantiated directly.
 */
public abstract class ApiCompat {

  public static CharSequence getContentDescription(final MenuItem menuItem) {
    return menuItem.getContentDescription();
  }

  /**
   * The int argument is the modifier key mask that goes with the shortcut character;
   * setNumericShortcut takes the same pair.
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

  /**
   * Removes the rectangle from the current clip, so later drawing on this canvas skips that area
   * until the clip is restored.
   */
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

  /**
   * Same test as isAdaptiveIcon but accepts any object, so a caller holding an untyped value can
   * check it before calling castAdaptiveIcon.
   */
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
   * The framework constructor takes the background first and the foreground second, so the
   * ColorDrawable becomes a solid background layer and drawable2 the foreground;
   * combineAdaptiveIcon does the same with any background drawable.
   */
  public static AdaptiveIconDrawable createAdaptiveIconFromDrawables(final ColorDrawable drawable, final Drawable drawable2) {
    return new AdaptiveIconDrawable(drawable, drawable2);
  }

  public static Icon createAdaptiveIconFromBitmap(final Bitmap bitmap) {
    return Icon.createWithAdaptiveBitmap(bitmap);
  }

  public static AdaptiveIconDrawable combineAdaptiveIcon(final Drawable drawable, final Drawable drawable2) {
    return new AdaptiveIconDrawable(drawable, drawable2);
  }

  /**
   * Unchecked cast: call isAdaptiveIcon first, since a drawable that is not adaptive throws
   * ClassCastException here.
   */
  public static AdaptiveIconDrawable asAdaptiveIcon(final Drawable drawable) {
    return (AdaptiveIconDrawable) drawable;
  }

  public static AdaptiveIconDrawable castAdaptiveIcon(final Object object) {
    return (AdaptiveIconDrawable) object;
  }

  /**
   * Created with high importance under a fixed channel id that getNotificationChannel reads back;
   * the channel only takes effect once it is registered with a NotificationManager, which this
   * method does not do.
   */
  public static NotificationChannel createNotificationChannel(String channelName) {
    return new NotificationChannel("com.google.android.gms.availability", channelName, NotificationManager.IMPORTANCE_HIGH);
  }

  /**
   * Looks up the same fixed id used by createNotificationChannel and returns null while no channel
   * with that id has been registered.
   */
  public static NotificationChannel getNotificationChannel(final NotificationManager notificationManager) {
    return notificationManager.getNotificationChannel("com.google.android.gms.availability");
  }

  public static void setChannelName(final NotificationChannel notificationChannel, String string) {
    notificationChannel.setName(string);
  }

  public static Bundle getPinExtras(final LauncherApps.PinItemRequest pinItemRequest) {
    return pinItemRequest.getExtras();
  }

  /**
   * Gives an IntentSender for the shortcut configuration activity of the given launcher entry, to
   * be started through the sender rather than as a plain Intent.
   */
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
   * Attaches a fixed offset rather than a time zone, so toLocalDateTime then yields the wall-clock
   * time at exactly that offset; with getIsoLocalDateFormatter and formatDateTime this turns a
   * Date into a date-only string with no time part.
   */
  public static OffsetDateTime toOffsetDateTime(final Instant instant, final ZoneOffset zoneOffset) {
    return instant.atOffset(zoneOffset);
  }

  public static DateTimeFormatter getIsoLocalDateFormatter() {
    return DateTimeFormatter.ISO_LOCAL_DATE;
  }

  public static LocalDateTime toLocalDateTime(final OffsetDateTime offsetDateTime) {
    return offsetDateTime.toLocalDateTime();
  }

  /**
   * The argument order is swapped relative to Icon.createWithResource, which takes the package
   * name first.
   */
  public static Icon createIconFromResource(int resId, String packageName) {
    return Icon.createWithResource(packageName, resId);
  }

  public static void setIconTintList(Icon icon, ColorStateList tint) {
    icon.setTintList(tint);
  }

  /**
   * The layer index is fixed at 1, the second layer, which is sized to size1 wide by size2 high,
   * so the drawable needs at least two layers.
   */
  public static void setLayerSize(LayerDrawable  drawable, int size1, int size2) {
    drawable.setLayerSize(1, size1, size2);
  }

  public static void setEnterTransition(PopupWindow window, Transition transition) {
    window.setEnterTransition(transition);
  }

  public static void enableResourceMismatchDetection(StrictMode.ThreadPolicy.Builder builder) {
    builder.detectResourceMismatches();
  }

  public static Icon getActionIcon(Notification.Action action) {
    return action.getIcon();
  }

  public static Icon getLargeIcon(Notification notification) {
    return notification.getLargeIcon();
  }

  public static Icon getSmallIcon(Notification notification) {
    return notification.getSmallIcon();
  }

  public static void setRetrieverDataSource(MediaMetadataRetriever retriever, MediaDataSource source) {
    retriever.setDataSource(source);
  }

  /**
   * Only the dataLength bytes starting at dataOffset are used as the encoded image.
   */
  public static Icon createIconFromData(byte[] data, int dataOffset, int dataLength) {
    return Icon.createWithData(data, dataOffset, dataLength);
  }

  /**
   * Reads the car extension stored in the notification's extras; getUnreadConversation returns
   * null when none was set, and getMessages and getParticipants read from that conversation.
   */
  public static Notification.CarExtender createCarExtender(Notification notification) {
    return new Notification.CarExtender(notification);
  }

  public static Notification.CarExtender.UnreadConversation getUnreadConversation(Notification.CarExtender ex) {
    return ex.getUnreadConversation();
  }

  public static Icon createIconFromBitmap(Bitmap bitmap) {
    return Icon.createWithBitmap(bitmap);
  }

  /**
   * Unchecked cast like asIcon, throwing ClassCastException for any object that is not an Icon.
   */
  public static Icon castToIcon(Object obj) {
    return (Icon) obj;
  }

  public static Network getActiveNetwork(ConnectivityManager connMan) {
    return connMan.getActiveNetwork();
  }

  public static void init() {}

  public static void setIconTintMode(Icon icon, PorterDuff.Mode mode) {
    icon.setTintMode(mode);
  }

  public static String[] getMessages(Notification.CarExtender.UnreadConversation conversation) {
    return conversation.getMessages();
  }

  public static String[] getParticipants(Notification.CarExtender.UnreadConversation conversation) {
    return conversation.getParticipants();
  }

  public static void setRippleRadius(RippleDrawable drawable, int radius) {
    drawable.setRadius(radius);
  }

  /**
   * Centers the layer at index 1 inside the drawable's bounds; like setLayerSize it leaves every
   * other layer alone.
   */
  public static void setLayerGravity(LayerDrawable drawable) {
    drawable.setLayerGravity(1, Gravity.CENTER);
  }

  public static Notification.Action.Builder createActionBuilder(Icon icon, CharSequence title, PendingIntent intent) {
    return new Notification.Action.Builder(icon, title, intent);
  }

  /**
   * Only output devices are returned; getDeviceType then gives the framework type constant for one
   * of them.
   */
  public static AudioDeviceInfo[] getOutputDevices(AudioManager audioManager) {
    return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
  }

  public static Drawable loadIconDrawable(Icon ic, Context ctx) {
    return ic.loadDrawable(ctx);
  }

  public static void setExitTransition(PopupWindow window, Transition transition) {
    window.setExitTransition(transition);
  }

  public static Icon createIconFromContentUri(String uriString) {
    return Icon.createWithContentUri(uriString);
  }

  /**
   * Sends with result code 0 and no completion callback, handler or required permission. The
   * supplied intent fills in the pending intent's fields, and options carries the launch options.
   * Throws CanceledException if the pending intent can no longer send.
   */
  public static void sendPendingIntent(PendingIntent pIntent, Context context, Intent intent, Bundle options) throws PendingIntent.CanceledException {
    pIntent.send(context, 0, intent, null, null, null, options);
  }

  public static Icon asIcon(Parcelable parcelable) {
    return (Icon)parcelable;
  }

  /**
   * Guard for asIcon, since a parcelable may be of another type and the cast would throw.
   */
  public static boolean isIcon(Parcelable parcelable) {
    return parcelable instanceof Icon;
  }

  public static int getDeviceType(AudioDeviceInfo outputDevice) {
    return outputDevice.getType();
  }
}
