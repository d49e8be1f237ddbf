/*
 * Static one-line wrappers around Android, java.time and SSL calls. Each method hands its
 * arguments to one platform method or field, except the menu-item methods, which delegate to
 * helper classes. No method checks the API level itself, so each caller decides when a wrapper is
 * reachable.
 */
package app.core;

import android.animation.Animator;
import android.app.Notification;
import android.app.WallpaperManager;
import android.app.role.RoleManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.graphics.Insets;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.ssl.SSLSockets;
import android.os.Bundle;
import android.os.Handler;
import android.os.UserHandle;
import android.os.UserManager;
import android.text.TextDirectionHeuristic;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.SurfaceControl;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import dralalio.launcher.shortcut.AddItemActivity;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

/**
 * Platform calls; the menu-item ones hand on to NotificationHelper and ApiCompat.
 */
public abstract class PlatformCompat {
    /**
     * Each of these menu-item getters and setters returns what NotificationHelper returns. The
     * setters return a MenuItem, so their calls can be chained.
     */
    public static PorterDuff.Mode getIconTintMode(MenuItem item) {
        return NotificationHelper.getIconTintMode(item);
    }

    public static MenuItem setIconTintMode(MenuItem item, PorterDuff.Mode mode) {
        return NotificationHelper.setIconTintMode(item, mode);
    }

    /**
     * The modifiers are KeyEvent meta-state masks such as META_CTRL_ON.
     */
    public static int getAlphabeticModifiers(MenuItem item) {
        return NotificationHelper.getAlphabeticModifiers(item);
    }

    public static int getNumericModifiers(MenuItem item) {
        return NotificationHelper.getNumericModifiers(item);
    }

    /**
     * The arguments pair by position: numericChar goes with numericModifiers, and alphaChar goes
     * with alphaModifiers.
     */
    public static MenuItem setShortcut(MenuItem item, char numericChar, char alphaChar, int numericModifiers, int alphaModifiers) {
        return NotificationHelper.setShortcut(item, numericChar, alphaChar, numericModifiers, alphaModifiers);
    }

    public static CharSequence getContentDescription(MenuItem item) {
        return ApiCompat.getContentDescription(item);
    }

    public static MenuItem setContentDescription(MenuItem item, CharSequence contentDescription) {
        return ApiCompat.setContentDescription(item, contentDescription);
    }

    /**
     * This returns false when the caller may not change the wallpaper, so check it before
     * setWallpaperStream.
     */
    public static boolean isWallpaperAllowed(WallpaperManager wallpaperManager) {
        return wallpaperManager.isSetWallpaperAllowed();
    }

    /**
     * The crop hint is null, so the whole image is used, and backup is allowed. which picks
     * FLAG_SYSTEM, FLAG_LOCK or both, and the result is the new wallpaper id, or 0 on failure.
     */
    public static int setWallpaperStream(WallpaperManager wallpaperManager, InputStream stream, int which) throws IOException {
        return wallpaperManager.setStream(stream, null, true, which);
    }

    /**
     * This is true while that profile is in quiet mode, as a work profile is when it is turned
     * off.
     */
    public static boolean isQuietModeEnabled(UserManager userManager, UserHandle user) {
        return userManager.isQuietModeEnabled(user);
    }

    // The members below are thin wrappers around platform APIs added in API level 29. Calling code must only reach
    // them on devices at that level or higher.
    public static int bottomInset(Insets insets) { return insets.bottom; }
    /**
     * Flags come first here. The platform call takes the executor before the connection.
     */
    public static boolean bindServiceCompat(int i, Context context, Intent intent, ServiceConnection serviceConnection, Executor executor) { return context.bindService(intent, i, executor, serviceConnection); }
    /**
     * This reports the setHorizontallyScrolling flag, not whether the text actually overflows the
     * view.
     */
    public static boolean canScrollHorizontally(TextView textView) { return textView.isHorizontallyScrollable(); }
    /**
     * Throws ClassCastException if obj is not a RoleManager.
     */
    public static RoleManager castRoleManager(Object obj) { return (RoleManager) obj; }
    /**
     * RoleManager.ROLE_HOME ("android.app.role.HOME") is the role for the default home app, also
     * used by the two checks below.
     */
    public static Intent createHomeRoleIntent(RoleManager roleManager) { return roleManager.createRequestRoleIntent(RoleManager.ROLE_HOME); }
    /**
     * The platform throws for sockets it does not support, so check isSocketSupported first.
     */
    public static void enableSessionTickets(SSLSocket sSLSocket) { SSLSockets.setUseSessionTickets(sSLSocket, true); }
    /**
     * Returns null before the handshake completes and an empty string when no protocol was
     * negotiated.
     */
    public static String getNegotiatedProtocol(SSLSocket sSLSocket) { return sSLSocket.getApplicationProtocol(); }
    /**
     * This is the package name to use for AppOpsManager calls from this context.
     */
    public static String getOpPackage(Context context) { return context.getOpPackageName(); }
    /**
     * Check availability before createHomeRoleIntent. isHomeRoleHeld then tells whether this app
     * is already the default home app.
     */
    public static boolean isHomeRoleAvailable(RoleManager roleManager) { return roleManager.isRoleAvailable(RoleManager.ROLE_HOME); }
    public static boolean isHomeRoleHeld(RoleManager roleManager) { return roleManager.isRoleHeld(RoleManager.ROLE_HOME); }
    /**
     * The four edge getters each read one side of an Insets built by insetsOf or opticalInsetsOf.
     */
    public static int leftInset(Insets insets) { return insets.left; }
    /**
     * This is Insets.NONE when the drawable declares no optical bounds.
     */
    public static Insets opticalInsetsOf(Drawable drawable) { return drawable.getOpticalInsets(); }
    /**
     * Only image types are requested. The null cancellation signal means the open cannot be
     * cancelled.
     */
    public static AssetFileDescriptor openImageAsset(ContentResolver contentResolver, Uri uri, Bundle bundle) throws FileNotFoundException { return contentResolver.openTypedAssetFile(uri, "image/*", bundle, null); }
    /**
     * The array order is the client's ALPN preference; getNegotiatedProtocol later reports which
     * protocol the peer chose.
     */
    public static void setAlpnProtocols(SSLParameters sSLParameters, String[] strArr) { sSLParameters.setApplicationProtocols(strArr); }
    public static void setClippedToScreen(PopupWindow popupWindow, boolean z) { popupWindow.setIsClippedToScreen(z); }
    public static void setContextual(Notification.Action.Builder builder, boolean z) { builder.setContextual(z); }
    /**
     * The rect is relative to the anchor view and is where the enter and exit transitions start
     * and end.
     */
    public static void setEpicenterRect(PopupWindow popupWindow, Rect rect) { popupWindow.setEpicenterBounds(rect); }
    public static void setTintBlendMode(Drawable drawable, BlendMode blendMode) { drawable.setTintBlendMode(blendMode); }
    public static void setTouchModalEnabled(PopupWindow popupWindow, boolean z) { popupWindow.setTouchModal(z); }
    public static SurfaceControl surfaceControlOf(SurfaceView surfaceView) { return surfaceView.getSurfaceControl(); }
    public static int rightInset(Insets insets) { return insets.right; }
    public static TextDirectionHeuristic textDirectionHeuristicOf(TextView textView) { return textView.getTextDirectionHeuristic(); }
    public static int topInset(Insets insets) { return insets.top; }
    /**
     * The arguments run left, top, right, bottom, the same edges the getters above read.
     */
    public static Insets insetsOf(int left, int top, int right, int bottom) { return Insets.of(left, top, right, bottom); }
    public static boolean isSocketSupported(SSLSocket sSLSocket) { return SSLSockets.isSupportedSocket(sSLSocket); }
    /**
     * The prefix is null, so str must be a fully qualified class name.
     */
    public static View inflateView(LayoutInflater layoutInflater, Context context, String str, AttributeSet attributeSet) throws ClassNotFoundException { return layoutInflater.createView(context, str, null, attributeSet); }
    /**
     * Each of these returns a shared constant, so every call gives back the same object.
     */
    public static AccessibilityNodeInfo.AccessibilityAction pageDownAction() { return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN; }
    public static AccessibilityNodeInfo.AccessibilityAction pageLeftAction() { return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT; }
    public static AccessibilityNodeInfo.AccessibilityAction pageRightAction() { return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT; }
    public static AccessibilityNodeInfo.AccessibilityAction pageUpAction() { return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP; }

    // Every member below is used directly with no SDK_INT check. All need API 26, so callers must check
    // the version first, or older releases throw NoSuchMethodError or NoSuchFieldError.
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler scheduler, int flags) {
      // A null permission lets any sender deliver. A null scheduler runs onReceive on the main
      // thread.
      return context.registerReceiver(receiver, filter, permission, scheduler, flags);
    }

    /**
     * Converts to sRGB if needed and packs the result into one int; for example, opaque red gives
     * 0xFFFF0000.
     */
    public static int toArgb(Color color) {
        return color.toArgb();
    }

    /**
     * The canvas must be released with unlockCanvasAndPost on the same holder before the next
     * lock.
     */
    public static Canvas lockHardwareCanvas(SurfaceHolder holder) {
        return holder.lockHardwareCanvas();
    }

    /**
     * Sizes are in the given TypedValue unit. For example, 12 to 20 with a step of 2 tries 12, 14,
     * 16, 18 and 20.
     */
    public static void setAutoSizeTextTypeUniformWithConfiguration(TextView textView, int minSize, int maxSize, int stepGranularity, int unit) {
        textView.setAutoSizeTextTypeUniformWithConfiguration(minSize, maxSize, stepGranularity, unit);
    }

    public static ZonedDateTime toZonedDateTime(Instant instant, ZoneOffset offset) {
        // With the offset from getUtcOffset, 86,400,000 ms from instantFromMillis maps to exactly
        // one day after the epoch, at midnight.
        return ZonedDateTime.ofInstant(instant, offset);
    }

    public static ZoneOffset getUtcOffset() {
        // A fixed zero offset, with no daylight-saving shifts.
        return ZoneOffset.UTC;
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        // colorMode packs wide-gamut and HDR bits together; this assignment replaces both.
        configuration.colorMode = colorMode;
    }

    /**
     * Mask the value with COLOR_MODE_WIDE_COLOR_GAMUT_MASK or COLOR_MODE_HDR_MASK to read one
     * part.
     */
    public static int getColorMode(Configuration configuration) {
        return configuration.colorMode;
    }

    /**
     * Negative millis give instants before the epoch; for example, -1000 is one second earlier.
     */
    public static Instant instantFromMillis(long millis) {
        return Instant.ofEpochMilli(millis);
    }

    /**
     * The two-argument listener method defaults to the one-argument onAnimationStart, so listeners
     * that override only that method still receive the event.
     */
    public static void notifyAnimationStart(Animator.AnimatorListener animator, Animator trackedAnimator, boolean isReverse) {
        animator.onAnimationStart(trackedAnimator, isReverse);
    }

    /**
     * This returns null unless getRequestType reports a widget request.
     */
    public static AppWidgetProviderInfo getWidgetProviderInfo(LauncherApps.PinItemRequest pinItemRequest, Context context) {
        return pinItemRequest.getAppWidgetProviderInfo(context);
    }

    /**
     * A null packageName lists the shortcut-config activities of every package for that user.
     */
    public static List getShortcutConfigActivities(LauncherApps launcherApps, String packageName, UserHandle user) {
        return launcherApps.getShortcutConfigActivityList(packageName, user);
    }

    /**
     * This is true when the node's text is the hint shown in an empty field.
     */
    public static boolean isShowingHintText(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isShowingHintText();
    }

    /**
     * RGBA_F16 stores each channel as a half float, 8 bytes per pixel; for example, a 100×1000
     * bitmap takes 800,000 bytes.
     */
    public static Bitmap.Config getRgbaF16Config() {
        return Bitmap.Config.RGBA_F16;
    }

    /**
     * Check isPinRequestValid first. For widget requests, options carries the bound widget id.
     */
    public static void acceptPinItem(LauncherApps.PinItemRequest pinItemRequest, Bundle options) {
        // The platform's boolean result is discarded, so a failed accept goes unnoticed here.
        pinItemRequest.accept(options);
    }

    public static ComponentName startForegroundService(Context context, Intent i) {
        // The started service must call startForeground soon after, or the system stops it.
        return context.startForegroundService(i);
    }

    /**
     * As with notifyAnimationStart, the default two-argument method forwards to the one-argument
     * onAnimationEnd.
     */
    public static void notifyAnimationEnd(Animator.AnimatorListener animator, Animator animator2, boolean isReverse) {
        animator.onAnimationEnd(animator2, isReverse);
    }

    public static int getRequestType(LauncherApps.PinItemRequest pinItemRequest) {
        // The request type tells whether getShortcutInfo or the provider-info getters apply. The
        // non-matching getter returns null.
        return pinItemRequest.getRequestType();
    }

    /**
     * Each preset size is read in the given unit, and the view uses the largest preset that fits.
     */
    public static void setAutoSizePresetSizes(TextView textView, int[] presetSizes, int unit) {
        textView.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, unit);
    }

    /**
     * This makes the same platform call as getWidgetProviderInfo, with the AddItemActivity as the
     * context.
     */
    public static AppWidgetProviderInfo getActivityProviderInfo(LauncherApps.PinItemRequest pinItemRequest, AddItemActivity addwidgetactivity) {
        return pinItemRequest.getAppWidgetProviderInfo(addwidgetactivity);
    }

    public static boolean isPinRequestValid(LauncherApps.PinItemRequest request) {
        return request.isValid();
    }

    public static ShortcutInfo getShortcutInfo(LauncherApps.PinItemRequest request) {
        return request.getShortcutInfo();
    }

    /**
     * setHintText stores the hint, while setShowingHintText marks that the node's text is
     * currently that hint.
     */
    public static void setShowingHintText(AccessibilityNodeInfo nodeInfo, boolean showingHintText) {
        nodeInfo.setShowingHintText(showingHintText);
    }

    public static void setHintText(AccessibilityNodeInfo nodeInfo, String hintText) {
        nodeInfo.setHintText(hintText);
    }

    /**
     * Decoding sets this field, even with inJustDecodeBounds; it is null when the config is
     * unknown or decoding fails.
     */
    public static Bitmap.Config getOutConfig(BitmapFactory.Options options) {
        return options.outConfig;
    }

    /**
     * This is one of the ApplicationInfo.CATEGORY_ values, or CATEGORY_UNDEFINED (-1) when the app
     * declares none.
     */
    public static int getCategory(ApplicationInfo applicationInfo) {
        return applicationInfo.category;
    }

    /**
     * This returns true only if the settings apply to at least one font underlying the text.
     */
    public static boolean applyFontVariation(TextView textView, String fontVariationSettings) {
        return textView.setFontVariationSettings(fontVariationSettings);
    }

    /**
     * This is only a preference; read the decoded Bitmap to learn the color space actually used.
     */
    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getActionMoveWindow() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW;
    }

    /**
     * This returns -1 when auto-sizing by step granularity is not set.
     */
    public static int getAutoSizeStepGranularity(TextView textView) {
        return textView.getAutoSizeStepGranularity();
    }
}
