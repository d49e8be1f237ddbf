/*
 * Tests how hidden-app candidates are suggested and then hidden, both through the settings screen
 * and through `buildItems` directly. The screen tests install system apps, wait until the
 * installed-apps owner holds six items, open the hide-apps page and read its rows as tag=text
 * strings. The toolbar row counts checked and hidden apps, and the Hide row moves checked apps
 * into the package blacklist. The direct tests feed `SystemAppInfo` lists in, with a stored
 * high-usage count, to check which apps are suggested and in what order.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Process;
import android.widget.Switch;

import dralalio.launcher.LauncherApplication;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.settings.SettingsActivityTest;
import dralalio.launcher.ui.HomeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HiddenAppsListTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private HiddenAppsList list() {
        return (HiddenAppsList) AppBindings.get(((LauncherApplication) app).container, HiddenAppsList.class);
    }

    private static SystemAppInfo system(String label, String packageName, long flags, boolean hidden, int launches) {
        // Arguments are label, package, flag bits, hidden, and launch count.
        return new SystemAppInfo(label, new PackageKey(packageName), flags, hidden, launches);
    }

    private List<String> suggested(ArrayList apps) {
        List<String> labels = new ArrayList<>();
        // The null second argument is passed straight to `buildItems`; each returned element is
        // read as an `AppInfo` for its label.
        for (Object app : (List) list().buildItems(apps, null)) {
            labels.add(((AppInfo) app).label);
        }
        return labels;
    }

    private void usageCount(int count) {
        // `init` has to run before `preferences` is used; the stored count switches which usage
        // rule applies.
        SharedTrackingPrefs.init(app);
        SharedTrackingPrefs.preferences.edit().putInt("dralalio.launcher.key.HIGH_USAGE_COUNT_v2", count).commit();
    }

    @Test
    public void settingsShowTheSystemAppCandidatesAndHideTheChosenOnes() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        HomeActivityTest.install("gallery", Process.myUserHandle(), ApplicationInfo.FLAG_SYSTEM | 0x870000);
        HomeActivityTest.install("com.oneplus.note", Process.myUserHandle(), ApplicationInfo.FLAG_SYSTEM);
        HomeActivityTest.installApps();
        InstalledApps apps = (InstalledApps) AppBindings.get(((LauncherApplication) app).container, InstalledApps.class);
        // Rows are read only after the install has finished loading all six items, so the
        // candidate list is complete.
        HomeActivityTest.await(() -> apps.owner.items.size() == 6);
        activity.screenController.list.findViewWithTag("KEY_HIDE_APPS").performClick();
        List<String> rows = SettingsActivityTest.rows(activity);
        // Both installed system apps are listed, sorted by label, between the toolbar row and the
        // Hide row.
        assertEquals(Arrays.asList("KEY_SCREEN_HIDE_APPS=Hide apps\nHidden apps do not show up in the app list",
                "KEY_HIDE_APPS_TOOLBAR=0 apps, 0 hidden", "com.oneplus.note=com.oneplus.note", "gallery=gallery", "KEY_HIDE_SELECTED=Hide"), rows);
        assertFalse(((HiddenAppsList) ((HiddenAppsPage) activity.screenController.page).list).hasSearch());
        ((Switch) activity.screenController.list.findViewWithTag("gallery")).setChecked(true);
        // Checking a switch only counts the app as selected; nothing is hidden until Hide is
        // clicked.
        assertEquals("KEY_HIDE_APPS_TOOLBAR=1 app, 0 hidden", SettingsActivityTest.rows(activity).get(1));
        activity.screenController.list.findViewWithTag("KEY_HIDE_SELECTED").performClick();
        assertEquals("KEY_HIDE_APPS_TOOLBAR=0 apps, 1 hidden", SettingsActivityTest.rows(activity).get(1));
        // After Hide, the selection is cleared and the chosen app is in the blacklist.
        assertEquals("gallery", ((AppItem) apps.packageState.blacklist.iterator().next()).label);
    }

    @Test
    public void anAppInTwoProfilesIsListedAndHiddenOncePerProfile() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        HomeActivityTest.install("gallery", Process.myUserHandle(), ApplicationInfo.FLAG_SYSTEM | 0x870000);
        HomeActivityTest.install("gallery", HomeActivityTest.WORK, ApplicationInfo.FLAG_SYSTEM | 0x870000);
        HomeActivityTest.installApps();
        InstalledApps apps = (InstalledApps) AppBindings.get(((LauncherApplication) app).container, InstalledApps.class);
        HomeActivityTest.await(() -> apps.owner.items.size() == 6);
        activity.screenController.list.findViewWithTag("KEY_HIDE_APPS").performClick();
        List<String> rows = SettingsActivityTest.rows(activity);
        // The same package in the personal and work profiles gives two adjacent rows.
        assertEquals(rows.indexOf("gallery=gallery") + 1, rows.lastIndexOf("gallery=gallery"));
        ((Switch) activity.screenController.list.getChildAt(rows.lastIndexOf("gallery=gallery"))).setChecked(true);
        // This relies on a child view index matching the row index, so the last "gallery" row is
        // the work-profile copy that gets checked.
        assertEquals("KEY_HIDE_APPS_TOOLBAR=1 app, 0 hidden", SettingsActivityTest.rows(activity).get(1));
        activity.screenController.list.findViewWithTag("KEY_HIDE_SELECTED").performClick();
        assertEquals(1, apps.packageState.blacklist.size());
        // Only the checked profile's copy is hidden; the personal copy stays out of the blacklist.
        assertEquals(HomeActivityTest.WORK, ((AppItem) apps.packageState.blacklist.iterator().next()).user);
    }

    @Test
    public void suggestsFlaggedKnownAndHiddenSystemAppsButNeverDefaultApps() {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.browser";
        browser.isDefault = true;
        // Registers the browser package as the default handler for http view intents, which
        // excludes it even though it is hidden and carries the flag bits.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), browser);
        usageCount(3200);
        // Trace: Browser is the default app and is out. "flagged" has all of 0x870000 and is in,
        // while "Partial" has only some of those bits and is out. The "com.oneplus.note" package
        // is in by name, "hidden" is in by being hidden, and the plain `AppInfo` user app is never
        // a candidate.
        ArrayList apps = new ArrayList(Arrays.asList(
                system("Browser", "com.browser", 0x870000, true, 0),
                system("flagged", "com.flagged", 0x870000, false, 1000),
                system("Partial", "com.partial", 0x800000, false, 0),
                system("Notes", "com.oneplus.note", 0, false, 1000),
                system("hidden", "com.hidden", 0, true, 1000),
                new AppInfo("User app", new PackageKey("com.user"))));
        // a count of 3200 is not above it, so only hidden apps pass the usage rule; sorted ignoring case
        assertEquals(Arrays.asList("flagged", "hidden", "Notes"), suggested(apps));
    }

    @Test
    public void withHighUsageSuggestsRarelyLaunchedApps() {
        usageCount(3201);
        ArrayList apps = new ArrayList(Arrays.asList(
                system("Rare", "com.rare", 0, false, 383),
                system("Often", "com.often", 0, false, 384),
                system("Hidden often", "com.hidden", 0, true, 500)));
        // Above 3200, an app qualifies only with fewer than 384 launches: 383 passes, 384 fails,
        // and 500 fails even for a hidden app.
        assertEquals(Arrays.asList("Rare"), suggested(apps));
    }
}
