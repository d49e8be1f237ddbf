/*
 * Drives the settings screen by clicking rows, found by their view tags, and checks what each
 * click produced: started intents, toasts, dialogs, preference values and logged analytics events.
 * start() builds a fresh SettingsActivity and takes the root page and the launcher preferences out
 * of its view model. Tests call start() again to reopen the screen, so only state kept in
 * preferences or in the application container survives. nextStarted() looks for a started intent
 * on the activity first and then on the application, because a click may start its target from
 * either context.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.WallpaperManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.Switch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import dralalio.launcher.LauncherApplication;

import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.settings.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsClickHandlerTest {
    /**
     * Package the wallpaper row looks for; installWallpaperApp registers it with the shadow
     * package manager in an enabled or disabled state.
     */
    static final String WALLPAPER_APP = "com.google.android.apps.wallpaper";
    /**
     * These three fields are reassigned by every call to start(), so after a reopen they point at
     * the new screen.
     */
    SettingsActivity activity;
    SettingsPage root;
    SharedPreferences launcher;

    @Before
    public void start() {
        // setup() runs the activity through create, start and resume, so the row list is inflated
        // before any click.
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        root = ((SettingsViewModel) activity.settingsViewModel.getValue()).screenFactory.root;
        launcher = root.environment.host.preferences;
    }

    View row(String key) {
        // The tag of each row is its preference key; this returns null when no row in the list
        // carries that tag.
        return activity.screenController.list.findViewWithTag(key);
    }

    Intent nextStarted() {
        // Each shadow call pops one intent from its queue, so a later call sees only starts made
        // after the earlier one, and the method returns null once both queues are empty.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    void installWallpaperApp(boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = WALLPAPER_APP;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = WALLPAPER_APP;
        info.applicationInfo.enabled = enabled;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void wallpaperEntryOpensTheChooserUnlessTheWallpaperAppIsEnabled() {
        row("KEY_WALLPAPER").performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent picker = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SET_WALLPAPER, picker.getAction());
        // The picker must carry a zero offset and the "focus_wallpaper" flavor extra.
        assertEquals(0, picker.getIntExtra("com.android.launcher3.WALLPAPER_OFFSET", -1));
        assertEquals("focus_wallpaper", picker.getStringExtra("com.android.launcher3.WALLPAPER_FLAVOR"));
        assertEquals("menu_open_wallpaper", ((EventLogger) root.analytics).events.get(0));

        // An installed but disabled wallpaper app still leads to the chooser.
        installWallpaperApp(false);
        row("KEY_WALLPAPER").performClick();
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());

        // Only once the app is enabled does the click skip the chooser and send
        // ACTION_SET_WALLPAPER straight to that package.
        installWallpaperApp(true);
        row("KEY_WALLPAPER").performClick();
        Intent direct = nextStarted();
        assertEquals(Intent.ACTION_SET_WALLPAPER, direct.getAction());
        assertEquals(WALLPAPER_APP, direct.getPackage());
    }

    @Test
    public void wallpaperEntryShowsAnErrorWhenChangesAreNotAllowed() {
        // When setting wallpapers is disallowed, the click must show the generic error toast and
        // start nothing, so nextStarted() returns null.
        shadowOf(WallpaperManager.getInstance(activity)).setIsSetWallpaperAllowed(false);
        row("KEY_WALLPAPER").performClick();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void wallpaperOptionAndDispatcherEntries() {
        // Clicking the enable row writes the WallpaperOptions preference and also flips the
        // separate switch row bound to it.
        row("KEY_WALLPAPER_OPTIONS_ENABLE").performClick();
        assertTrue(root.environment.preferences.getBoolean(WallpaperOptions.KEY, false));
        assertTrue(toggle("KEY_WALLPAPER_OPTIONS").isChecked());
    }

    Switch toggle(String key) {
        return (Switch) row(key);
    }

    @Test
    public void switchesKeepTheirStateAcrossReopeningUntilAResetAndHapticsDriveTheController() {
        // The controller comes from the application's container, so it is the same instance the
        // settings screen updates.
        HapticFeedbackController haptics = (HapticFeedbackController) AppBindings.get(
                ((LauncherApplication) activity.getApplication()).container, HapticFeedbackController.class);
        // Haptics start enabled, so feedback on a row returns true until the switch is turned off.
        assertTrue(haptics.performHapticFeedback(row("KEY_HAPTICS")));
        toggle("KEY_WALLPAPER_OPTIONS").setChecked(true);
        toggle("KEY_HAPTICS").setChecked(false);
        // Toggling a switch must leave the root page's dispatcher as the latest entry in the app
        // component's recent events.
        assertSame(root.dispatcher, ((AppComponent) activity.getAppComponent()).recentEvents.peekLast());
        assertFalse(haptics.performHapticFeedback(row("KEY_HAPTICS")));
        // Rebuilding the activity shows that both switch states are read back from storage rather
        // than kept in the old views.
        start();
        assertTrue(toggle("KEY_WALLPAPER_OPTIONS").isChecked());
        assertFalse(toggle("KEY_HAPTICS").isChecked());

        row("KEY_RESET_SETTINGS").performClick();
        // The reset finishes in work posted to the main looper, so the looper is drained before
        // the switches are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(toggle("KEY_WALLPAPER_OPTIONS").isChecked());
        // After the reset, the defaults are back: wallpaper options off and haptics on, which
        // re-enables feedback.
        assertTrue(toggle("KEY_HAPTICS").isChecked());
        assertTrue(haptics.performHapticFeedback(row("KEY_HAPTICS")));
    }

    @Test
    public void usageStatsEntryShowsTheYearsUsageOrOpensUsageAccess() {
        // The remote-config flag must be set before the screen is built, which is why start() runs
        // again right after it.
        new LocalRemoteConfig(activity.getSharedPreferences("remote_config", 0)).set("yearly_usage_stats_enabled", "true");
        start();
        Calendar year = Calendar.getInstance();
        year.add(Calendar.YEAR, -1);
        ShadowUsageStatsManager usage = shadowOf(activity.getSystemService(UsageStatsManager.class));
        for (String app : new String[] {"maps", "a.mail"}) {
            // Foreground time is the name length times 20 s: "maps" gets 80,000 ms and "a.mail"
            // gets 120,000 ms. The dialog below lists them by time, longest first, in whole
            // minutes: 80 s is 1 min, 120 s is 2 min and the 200 s total is 3 min.
            usage.addUsageStats(UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(app)
                    .setFirstTimeStamp(year.getTimeInMillis()).setLastTimeStamp(year.getTimeInMillis())
                    .setTotalTimeInForeground(app.length() * 20000).build());
        }
        // Allowing the usage-stats app op lets the row read the stats and show the dialog.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ALLOWED);
        row("KEY_USAGE_STATS").performClick();
        assertEquals("Total: 3 min\na.mail: 2 min\nmaps: 1 min", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // With the op ignored, the same row opens the system usage-access settings instead of the
        // dialog.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_IGNORED);
        row("KEY_USAGE_STATS").performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, nextStarted().getAction());
    }

    @Test
    public void proEntryOffersTheLocalPriceAndBuyingUnlocksNothing() {
        // Under the starting locale the offer shows only its headline, with no price line.
        row("KEY_NIAGARA_PRO").performClick();
        assertEquals("Unlock all features", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        Locale.setDefault(new Locale("pt", "BR"));
        row("KEY_NIAGARA_PRO").performClick();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unlock all features\nBRL 19.99 a month, BRL 59.99 a year", shadowOf(offer).getMessage());
        // Pressing buy runs through the looper and ends with a toast saying billing is
        // unavailable, so the paid flag stays false.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Not purchased: billing is unavailable", ShadowToast.getTextOfLatestToast());
        assertFalse(((ProStatePage) root.proStateSource).billing.paid);
        Locale.setDefault(Locale.US);
    }

    @Test
    public void darkTextAndThemeDialogsShowThroughTheDialogManager() {
        // The dialog manager keeps a reference to the dialog it is currently showing, which the
        // assertions below inspect.
        DialogManagerImpl dialogs = (DialogManagerImpl) root.dialogManager;
        row("KEY_DARK_TEXT").performClick();
        // With no stored value, the dark-text dialog opens in mode 0.
        assertEquals(0, ((DarkTextDialog) dialogs.current).mode);
        // commit() writes synchronously, so the next click already reads mode 2.
        launcher.edit().putInt(DarkTextDialog.KEY, 2).commit();
        row("KEY_DARK_TEXT").performClick();
        DarkTextDialog darkText = (DarkTextDialog) dialogs.current;
        assertEquals(2, darkText.mode);
        assertTrue(darkText.isShowing());

        // Opening the theme dialog through the same manager dismisses the dark-text dialog, so
        // only one of them shows at a time.
        row("KEY_THEME").performClick();
        assertTrue(dialogs.current instanceof ThemeDialog);
        assertFalse(darkText.isShowing());
        ((ThemeDialog) dialogs.current).choices.check(1);
        assertTrue(root.environment.preferences.getBoolean(ThemeDialog.KEY, false));
    }

    @Test
    public void resetEntriesClearTheLauncherAndTheSettingsPreferences() {
        launcher.edit().putInt(DarkTextDialog.KEY, 2).commit();
        root.environment.preferences.edit().putBoolean(WallpaperOptions.KEY, true).commit();
        // KEY_RESET clears the launcher preferences and bumps the reset counter to 1, but leaves
        // the settings screen's own preferences alone.
        row("KEY_RESET").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(launcher.contains(DarkTextDialog.KEY));
        assertEquals(1, ((AtomicInteger) root.resetState).get());
        assertTrue(root.environment.preferences.contains(WallpaperOptions.KEY));

        // KEY_RESET_SETTINGS is the row that clears the settings preferences.
        row("KEY_RESET_SETTINGS").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(root.environment.preferences.contains(WallpaperOptions.KEY));
    }
}
