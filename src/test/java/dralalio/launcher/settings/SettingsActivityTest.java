package dralalio.launcher.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.core.AppComponent;
import app.core.EventQueue;
import app.core.LocalRemoteConfig;
import app.core.RootSettingsScreen;
import app.core.ScreenController;
import app.core.ScreenHandle;
import app.core.SettingsScreen;
import app.core.SettingsViewModel;
import app.core.ShowRatePromptAction;
import app.core.ThemeDialog;
import dralalio.launcher.LauncherApplication;
import dralalio.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    static LauncherApplication app() {
        return (LauncherApplication) RuntimeEnvironment.getApplication();
    }

    static LocalRemoteConfig remoteConfig() {
        return new LocalRemoteConfig(app().getSharedPreferences("remote_config", Context.MODE_PRIVATE));
    }

    static SettingsActivity start() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The texts of the shown screen's rows, in order, each as tag=text. */
    static List<String> rows(SettingsActivity activity) {
        ViewGroup list = activity.screenController.list;
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = (TextView) list.getChildAt(i);
            rows.add(row.getTag() + "=" + row.getText());
        }
        return rows;
    }

    @Test
    public void startShowsTheRootScreenBuiltFromItsPages() {
        SettingsActivity activity = start();
        List<String> rows = rows(activity);
        assertEquals("KEY_SCREEN_ROOT=Settings\nFree", rows.get(0));
        assertTrue(rows.contains("KEY_SECTION_GENERAL=General"));
        assertTrue(rows.indexOf("KEY_SECTION_DISPLAY=Display") < rows.indexOf("KEY_NIAGARA_PRO=Pro\nUnlock all features"));
        assertTrue(rows.indexOf("KEY_NIAGARA_PRO=Pro\nUnlock all features") + 1 == rows.indexOf("KEY_HELP=Help"));
        assertTrue(rows.indexOf("KEY_HELP=Help") < rows.indexOf("KEY_SECTION_ABOUT=About"));
        assertFalse(rows.toString().contains("KEY_USAGE_STATS"));
        assertSame(activity.screenController.view, activity.getRootView().getChildAt(0));
        assertEquals(R.style.SettingsTheme, (int) shadowOf(activity).callGetThemeResId());
    }

    @Test
    public void usageStatsGateAndBlackThemeComeFromTheirSettings() {
        remoteConfig().set("yearly_usage_stats_enabled", "true");
        app().appComponent.preferences.edit().putBoolean(ThemeDialog.KEY, true).commit();
        app().appComponent.load();
        SettingsActivity activity = start();
        int year = Calendar.getInstance().get(Calendar.YEAR) - 1;
        List<String> rows = rows(activity);
        assertEquals(rows.indexOf("KEY_NIAGARA_PRO=Pro\nUnlock all features") - 1,
                rows.indexOf("KEY_USAGE_STATS=Your " + year + " in apps"));
        assertEquals(R.style.SettingsTheme_Black, (int) shadowOf(activity).callGetThemeResId());
    }
}
