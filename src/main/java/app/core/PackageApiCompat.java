/*
 * Thin static wrappers around platform calls added in API level 33: typed Intent extras, the flag
 * objects taken by PackageManager lookups, back-invocation callbacks, per-app locales, and a few
 * accessibility and list-view accessors. No method checks Build.VERSION.SDK_INT, so the wrapped
 * calls are usable only on API 33 or later. Several wrappers take or return Object and cast it, so
 * callers can pass these types around without naming them.
 */
package app.core;

import android.app.Activity;
import android.app.LocaleManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;
import android.os.Parcelable;
import android.os.UserHandle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AbsListView;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.List;

public abstract class PackageApiCompat {
    /**
     * The typed getParcelableExtra returns null when the extra is absent or is not of the
     * requested class, so every extra lookup here can yield null.
     */
    public static Object getUserExtra(Intent intent) {
        return intent.getParcelableExtra("android.intent.extra.USER", UserHandle.class);
    }

    public static Object getShortcutIcon(Intent intent) {
        return intent.getParcelableExtra("android.intent.extra.shortcut.ICON", Parcelable.class);
    }

    public static Object getShortcutIntent(Intent intent) {
        return intent.getParcelableExtra("android.intent.extra.shortcut.INTENT", Intent.class);
    }

    public static Object getShortcutIconResource(Intent intent) {
        return intent.getParcelableExtra("android.intent.extra.shortcut.ICON_RESOURCE", Parcelable.class);
    }

    /**
     * The mask holds PackageManager flag bits. The createDefault variants pass 0, which means no
     * extra flags.
     */
    public static PackageManager.ResolveInfoFlags createResolveInfoFlags(long mask) {
        return PackageManager.ResolveInfoFlags.of(mask);
    }

    /**
     * Throws NameNotFoundException when no package with that name is visible to the caller.
     */
    public static PackageInfo getPackageInfoCompat(PackageManager packageManager, String packageName, PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, flags);
    }

    public static OnBackInvokedDispatcher getOnBackInvokedDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static boolean isSelectedChildViewEnabled(AbsListView listView) {
        return listView.isSelectedChildViewEnabled();
    }

    public static Object getParcelableExtraCompat(Intent intent, String key) {
        return intent.getParcelableExtra(key, Parcelable.class);
    }

    public static void setSelectedChildViewEnabled(AbsListView listView, boolean enabled) {
        listView.setSelectedChildViewEnabled(enabled);
    }

    /**
     * Fails in the same way as getPackageInfoCompat when the package is not found.
     */
    public static ApplicationInfo getApplicationInfoCompat(PackageManager packageManager, String packageName, PackageManager.ApplicationInfoFlags flags) throws PackageManager.NameNotFoundException {
        return packageManager.getApplicationInfo(packageName, flags);
    }

    /**
     * Returns a raw List of ResolveInfo, which is empty when nothing matches the intent.
     */
    public static List queryIntentServicesCompat(PackageManager packageManager, Intent intent, PackageManager.ResolveInfoFlags flags) {
        return packageManager.queryIntentServices(intent, flags);
    }

    public static PackageManager.PackageInfoFlags createDefaultPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    /**
     * Gives the release version string, or the preview codename on preview builds.
     */
    public static String getReleaseOrPreviewDisplay() {
        return Build.VERSION.RELEASE_OR_PREVIEW_DISPLAY;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getShowTextSuggestionsAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS;
    }

    /**
     * An empty LocaleList returns the app to the system locales.
     */
    public static void setApplicationLocales(LocaleManager localeManager, LocaleList locales) {
        localeManager.setApplicationLocales(locales);
    }

    public static PackageManager.ResolveInfoFlags createDefaultResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    /**
     * Unchecked cast: an object of another type throws ClassCastException. asBackCallback and
     * asBackInvokedDispatcher behave the same way.
     */
    public static LocaleManager asLocaleManager(Object service) {
        return (LocaleManager) service;
    }

    public static List queryIntentActivitiesCompat(PackageManager packageManager, Intent intent, PackageManager.ResolveInfoFlags flags) {
        return packageManager.queryIntentActivities(intent, flags);
    }

    public static void unregisterBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }

    public static OnBackInvokedCallback asBackCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    /**
     * Returns one of the PackageInstaller PACKAGE_SOURCE_ constants recorded when the package was
     * installed.
     */
    public static int getPackageSource(InstallSourceInfo installSourceInfo) {
        return installSourceInfo.getPackageSource();
    }

    public static PackageManager.ApplicationInfoFlags createApplicationInfoFlags(long mask) {
        return PackageManager.ApplicationInfoFlags.of(mask);
    }

    /**
     * Callbacks with a higher priority value receive back events first.
     */
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, int priority, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(priority, callback);
    }

    public static OnBackInvokedDispatcher asBackInvokedDispatcher(Object dispatcher) {
        return (OnBackInvokedDispatcher) dispatcher;
    }

    public static void registerDefaultBackCallback(OnBackInvokedDispatcher dispatcher, DefaultBackCallback callback) {
        // Callbacks with higher priority receive back events first. This one is registered at
        // PRIORITY_OVERLAY (1000000), well above the default priority of 0.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    /**
     * clazz sets the expected type of the pin request, and a mismatch yields null.
     */
    public static Object getPinItemRequest(Intent intent, Class clazz) {
        return intent.getParcelableExtra("android.content.pm.extra.PIN_ITEM_REQUEST", clazz);
    }

    public static String getUniqueId(AccessibilityNodeInfo nodeInfo) {
        return nodeInfo.getUniqueId();
    }

    public static LocaleList getApplicationLocales(LocaleManager localeManager) {
        return localeManager.getApplicationLocales();
    }

    public static PackageManager.PackageInfoFlags createPackageInfoFlags(long mask) {
        return PackageManager.PackageInfoFlags.of(mask);
    }
}
