package app.core;

import android.animation.Animator;
import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.os.Bundle;
import android.os.Handler;
import android.os.UserHandle;
import android.view.SurfaceHolder;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import dralalio.launcher.shortcut.AddItemActivity;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.List;

/**
 * Every member here is used directly with no SDK_INT check. All need API 26, so callers must check
 * the version first, or older releases throw NoSuchMethodError or NoSuchFieldError.
 */
public abstract class PlatformCompat3 {

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler scheduler, int flags) {
      return context.registerReceiver(receiver, filter, permission, scheduler, flags);
    }

    public static int toArgb(Color color) {
        return color.toArgb();
    }

    public static Canvas lockHardwareCanvas(SurfaceHolder holder) {
        return holder.lockHardwareCanvas();
    }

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

    public static int getColorMode(Configuration configuration) {
        return configuration.colorMode;
    }

    public static Instant instantFromMillis(long millis) {
        return Instant.ofEpochMilli(millis);
    }

    public static void notifyAnimationStart(Animator.AnimatorListener animator, TrackedAnimator trackedAnimator, boolean isReverse) {
        animator.onAnimationStart(trackedAnimator, isReverse);
    }

    public static AppWidgetProviderInfo getWidgetProviderInfo(LauncherApps.PinItemRequest pinItemRequest, Context context) {
        return pinItemRequest.getAppWidgetProviderInfo(context);
    }

    public static List getShortcutConfigActivities(LauncherApps launcherApps, String packageName, UserHandle user) {
        return launcherApps.getShortcutConfigActivityList(packageName, user);
    }

    public static boolean isShowingHintText(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isShowingHintText();
    }

    public static Bitmap.Config getRgbaF16Config() {
        return Bitmap.Config.RGBA_F16;
    }

    public static void acceptPinItem(LauncherApps.PinItemRequest pinItemRequest, Bundle options) {
        // The platform's boolean result is discarded, so a failed accept goes unnoticed here.
        pinItemRequest.accept(options);
    }

    public static ComponentName startForegroundService(Context context, Intent i) {
        // The started service must call startForeground soon after, or the system stops it.
        return context.startForegroundService(i);
    }

    public static void notifyAnimationEnd(Animator.AnimatorListener animator, Animator animator2, boolean isReverse) {
        animator.onAnimationEnd(animator2, isReverse);
    }

    public static int getRequestType(LauncherApps.PinItemRequest pinItemRequest) {
        // The request type tells whether getShortcutInfo or the provider-info getters apply. The
        // non-matching getter returns null.
        return pinItemRequest.getRequestType();
    }

    public static void setAutoSizePresetSizes(TextView textView, int[] presetSizes, int unit) {
        textView.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, unit);
    }

    public static AppWidgetProviderInfo getActivityProviderInfo(LauncherApps.PinItemRequest pinItemRequest, AddItemActivity addwidgetactivity) {
        return pinItemRequest.getAppWidgetProviderInfo(addwidgetactivity);
    }

    public static boolean isPinRequestValid(LauncherApps.PinItemRequest request) {
        return request.isValid();
    }

    public static ShortcutInfo getShortcutInfo(LauncherApps.PinItemRequest request) {
        return request.getShortcutInfo();
    }

    public static void setShowingHintText(AccessibilityNodeInfo nodeInfo, boolean showingHintText) {
        nodeInfo.setShowingHintText(showingHintText);
    }

    public static void setHintText(AccessibilityNodeInfo nodeInfo, String hintText) {
        nodeInfo.setHintText(hintText);
    }

    public static Bitmap.Config getOutConfig(BitmapFactory.Options options) {
        return options.outConfig;
    }

    public static int getCategory(ApplicationInfo applicationInfo) {
        return applicationInfo.category;
    }

    public static boolean applyFontVariation(TextView textView, String fontVariationSettings) {
        return textView.setFontVariationSettings(fontVariationSettings);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getActionMoveWindow() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW;
    }

    public static int getAutoSizeStepGranularity(TextView textView) {
        return textView.getAutoSizeStepGranularity();
    }

}
