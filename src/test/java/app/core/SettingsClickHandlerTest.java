package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.settings.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsClickHandlerTest {
    static final String WALLPAPER_APP = "com.google.android.apps.wallpaper";
    SettingsActivity activity;
    SettingsPage root;
    SharedPreferences launcher;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        root = ((SettingsViewModel) activity.settingsViewModel.getValue()).screenFactory.root;
        launcher = root.environment.host.preferences;
    }

    View row(String key) {
        return activity.screenController.list.findViewWithTag(key);
    }

    Intent nextStarted() {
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
        assertEquals(0, picker.getIntExtra("com.android.launcher3.WALLPAPER_OFFSET", -1));
        assertEquals("focus_wallpaper", picker.getStringExtra("com.android.launcher3.WALLPAPER_FLAVOR"));
        assertEquals("menu_open_wallpaper", ((EventLogger) root.analytics).events.get(0));

        installWallpaperApp(false);
        row("KEY_WALLPAPER").performClick();
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());

        installWallpaperApp(true);
        row("KEY_WALLPAPER").performClick();
        Intent direct = nextStarted();
        assertEquals(Intent.ACTION_SET_WALLPAPER, direct.getAction());
        assertEquals(WALLPAPER_APP, direct.getPackage());
    }

    @Test
    public void wallpaperEntryShowsAnErrorWhenChangesAreNotAllowed() {
        shadowOf(WallpaperManager.getInstance(activity)).setIsSetWallpaperAllowed(false);
        row("KEY_WALLPAPER").performClick();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void wallpaperOptionAndDispatcherEntries() {
        ((Switch) row("KEY_WALLPAPER_OPTIONS")).setChecked(true);
        assertTrue(root.wallpaperOptions.getState().enabled);
        assertFalse(root.environment.preferences.contains(WallpaperOptions.KEY));
        row("KEY_WALLPAPER_OPTIONS_ENABLE").performClick();
        assertTrue(root.environment.preferences.getBoolean(WallpaperOptions.KEY, false));
        ((Switch) row("KEY_WALLPAPER_OPTIONS")).setChecked(false);
        assertFalse(root.wallpaperOptions.getState().enabled);

        ((Switch) row("KEY_HAPTICS")).setChecked(false);
        assertFalse(root.dispatcher.enabled);
        assertFalse(root.environment.preferences.getBoolean(ActionDispatcher.KEY, true));
        assertSame(root.dispatcher, ((AppComponent) activity.getAppComponent()).recentEvents.peekLast());
    }

    @Test
    public void darkTextAndThemeDialogsShowThroughTheDialogManager() {
        DialogManagerImpl dialogs = (DialogManagerImpl) root.dialogManager;
        row("KEY_DARK_TEXT").performClick();
        assertEquals(0, ((DarkTextDialog) dialogs.current).mode);
        launcher.edit().putInt(DarkTextDialog.KEY, 2).commit();
        row("KEY_DARK_TEXT").performClick();
        DarkTextDialog darkText = (DarkTextDialog) dialogs.current;
        assertEquals(2, darkText.mode);
        assertTrue(darkText.isShowing());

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
        row("KEY_RESET").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(launcher.contains(DarkTextDialog.KEY));
        assertEquals(1, ((AtomicInteger) root.resetState).get());
        assertTrue(root.environment.preferences.contains(WallpaperOptions.KEY));

        row("KEY_RESET_SETTINGS").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(root.environment.preferences.contains(WallpaperOptions.KEY));
    }
}
