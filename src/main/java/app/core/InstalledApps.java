/*
 * Keeps the list of launchable activities for all user profiles and rebuilds the app lists derived
 * from it. The ItemOwner has loadApps as its source and fillStores as its listener. Every
 * notifyChanged therefore clears and refills three stores from the owner's current items: the app
 * store, the config reader's item map and the package state's item list. start must run first. It
 * does the first load on the calling thread and only afterwards registers for package callbacks.
 * Launch counts live in the shared tracking preferences under per-item keys and are read back when
 * system app entries are built.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.Handler;
import android.os.Looper;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.List;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The launcher's installed apps: the launchable activities of every user profile, sorted by
 * label. Each load fills the app store, the item map and the package state with them; a package
 * change reloads them through reload, back on the main thread.
 */
public final class InstalledApps extends LauncherApps.Callback {
    public final Context context;
    public final LauncherApps launcherApps;
    public final UserContext users;
    public final AppModule appModule;
    public final ConfigReaderImpl configReader;
    public final PackageStateImpl packageState;
    public final ItemOwner owner = new ItemOwner(this::loadApps);
    public static final String HIGH_USAGE_COUNT = "dralalio.launcher.key.HIGH_USAGE_COUNT_v2";
    public static final String LAUNCH_COUNT = "dralalio.launcher.key.LAUNCH_COUNT_";
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(AppDispatchers.MAIN);

    public InstalledApps(Context context, UserContext users, AppModule appModule, ConfigReaderImpl configReader, PackageStateImpl packageState) {
        this.context = context;
        this.launcherApps = context.getSystemService(LauncherApps.class);
        this.users = users;
        this.appModule = appModule;
        this.configReader = configReader;
        this.packageState = packageState;
        // This runs before fillStores or countLaunch can read SharedTrackingPrefs.preferences.
        SharedTrackingPrefs.init(context);
        owner.listeners.add(this::fillStores);
    }

    /** Loads the apps at once and reloads them whenever a package changes. */
    public void start() {
        // The first load runs synchronously on the caller's thread, and the stores are filled
        // before any package callback can start a reload.
        owner.items = loadApps();
        owner.notifyChanged();
        // Callbacks are delivered on the main looper, so reload always starts its coroutine from
        // the main thread.
        launcherApps.registerCallback(this, new Handler(Looper.getMainLooper()));
    }

    public List<LauncherActivityInfo> loadApps() {
        ArrayList<LauncherActivityInfo> apps = new ArrayList<>();
        for (UserHandle user : users.getUsers()) {
            apps.addAll(launcherApps.getActivityList(null, user));
        }
        // Apps are sorted across all profiles, ignoring case. String.valueOf turns a null label
        // into the text "null" instead of throwing.
        apps.sort((a, b) -> String.valueOf(a.getLabel()).compareToIgnoreCase(String.valueOf(b.getLabel())));
        return apps;
    }

    public void fillStores() {
        // All three stores are cleared first, so apps that were removed disappear and each refill
        // starts from empty.
        appModule.appStore.clear();
        configReader.items.clear();
        packageState.items.clear();
        for (LauncherActivityInfo info : (List<LauncherActivityInfo>) owner.items) {
            ComponentName component = info.getComponentName();
            String label = String.valueOf(info.getLabel());
            ApplicationInfo appInfo = info.getApplicationInfo();
            // Only apps with FLAG_SYSTEM get a SystemAppInfo, which carries their blacklist state
            // and launch count; every other app gets a plain AppInfo.
            boolean system = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            // The usage intent is lazy, so the package manager is queried only when the intent is
            // first read.
            AppItem item = new AppItem(component, label, true, 0, system, LazyKt.lazy(() -> usageStatsIntent(component.getPackageName())), info.getUser());
            // The same itemId keys both the config map and the launch count preference, which ties
            // a stored count to one component in one profile.
            configReader.items.put(itemId(info), item);
            packageState.items.add(item);
            appModule.appStore.add(system ? new SystemAppInfo(label, item.packageKey, appInfo.flags, packageState.blacklist.contains(item),
                    SharedTrackingPrefs.preferences.getInt(LAUNCH_COUNT + itemId(info), 0))
                    : new AppInfo(label, item.packageKey));
        }
    }

    /** Counts a launch of the app, and of all apps (the usage the hidden-apps list reads). */
    public void countLaunch(LauncherActivityInfo info) {
        SharedPreferences prefs = SharedTrackingPrefs.preferences;
        String key = LAUNCH_COUNT + itemId(info);
        // One edit raises both the app's own count and the overall count; apply writes them
        // asynchronously.
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1)
                .putInt(HIGH_USAGE_COUNT, prefs.getInt(HIGH_USAGE_COUNT, 0) + 1).apply();
    }

    /** An app's item id: its component and user's serial number. */
    public int itemId(LauncherActivityInfo info) {
        // Example: the component pkg/.Main for a user with serial 0 hashes the string
        // "pkg/.Main#0". The same activity in a profile with serial 10 hashes "pkg/.Main#10" and
        // so gets a different id.
        return (info.getComponentName().flattenToString() + "#" + users.getSerialNumberForUser(info.getUser())).hashCode();
    }

    /** The platform's usage page for the package, where one answers it. */
    public Intent usageStatsIntent(String packageName) {
        Intent intent = new Intent("android.settings.action.APP_USAGE_SETTINGS").putExtra(Intent.EXTRA_PACKAGE_NAME, packageName);
        return context.getPackageManager().resolveActivity(intent, 0) != null ? intent : null;
    }

    public void reload() {
        // Hands the owner to ReloadContinuationKt.reload inside a coroutine launched on the
        // main-dispatcher scope, so the package callback returns at once.
        Utils.launch(scope, null, (Function2) (s, continuation) -> ReloadContinuationKt.reload(owner, (kotlin.coroutines.Continuation) continuation), 2);
    }

    /**
     * Every package event, whatever the package or user, triggers a full reload of all apps rather
     * than an update of only that package.
     */
    @Override
    public void onPackageRemoved(String packageName, UserHandle user) {
        reload();
    }

    @Override
    public void onPackageAdded(String packageName, UserHandle user) {
        reload();
    }

    @Override
    public void onPackageChanged(String packageName, UserHandle user) {
        reload();
    }

    @Override
    public void onPackagesAvailable(String[] packageNames, UserHandle user, boolean replacing) {
        reload();
    }

    @Override
    public void onPackagesUnavailable(String[] packageNames, UserHandle user, boolean replacing) {
        reload();
    }
}
