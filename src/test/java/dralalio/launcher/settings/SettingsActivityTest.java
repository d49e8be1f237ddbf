/*
 * Drives SettingsActivity under Robolectric and checks the screens it builds from the app's state.
 * Tests set their inputs before start, so the activity reads them while it builds: remote-config
 * values go through remoteConfig, and the black theme goes through appComponent.preferences. rows
 * flattens the shown list into tag=text strings, and most assertions compare positions in it. Some
 * tests keep the ActivityController so they can stop, start or destroy the activity, and they read
 * its SettingsViewModel to see which page, screen and activity it holds.
 */
package dralalio.launcher.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.core.AppComponent;
import app.core.EventQueue;
import app.core.LocalRemoteConfig;
import app.core.RandomSource;
import app.core.RootSettingsScreen;
import app.core.ScreenController;
import app.core.SettingsViewModel;
import app.core.ShowRatePromptAction;
import app.core.ThemeDialog;
import dralalio.launcher.LauncherApplication;
import dralalio.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Casts the application set up from the manifest to the app's own class so that tests can
     * reach its appComponent.
     */
    static LauncherApplication app() {
        return (LauncherApplication) RuntimeEnvironment.getApplication();
    }

    static LocalRemoteConfig remoteConfig() {
        // Each call wraps the same "remote_config" preferences file, so a value set through one
        // instance is seen by any later reader of that file.
        return new LocalRemoteConfig(app().getSharedPreferences("remote_config", Context.MODE_PRIVATE));
    }

    static SettingsActivity start() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Runs the work left queued on the main looper during setup, so that it has happened
        // before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The texts of the shown screen's rows, in order, each as tag=text. */
    public static List<String> rows(SettingsActivity activity) {
        ViewGroup list = activity.screenController.list;
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row must be a TextView; a two-line row keeps its newline, as the Pro row does.
            TextView row = (TextView) list.getChildAt(i);
            rows.add(row.getTag() + "=" + row.getText());
        }
        return rows;
    }

    @Test
    public void startShowsTheRootScreenBuiltFromItsPages() {
        SettingsActivity activity = start();
        List<String> rows = rows(activity);
        assertEquals("KEY_SCREEN_ROOT=Settings", rows.get(0));
        assertTrue(rows.contains("KEY_SECTION_GENERAL=General"));
        assertTrue(rows.indexOf("KEY_SECTION_DISPLAY=Display") < rows.indexOf("KEY_NIAGARA_PRO=Pro\nUnlock all features"));
        // Pro sits directly above Help, because Pro's index plus one equals Help's index.
        assertTrue(rows.indexOf("KEY_NIAGARA_PRO=Pro\nUnlock all features") + 1 == rows.indexOf("KEY_HELP=Help"));
        assertTrue(rows.indexOf("KEY_HELP=Help") < rows.indexOf("KEY_SECTION_ABOUT=About"));
        // With no remote-config value, the usage-stats row is left out.
        assertFalse(rows.toString().contains("KEY_USAGE_STATS"));
        assertSame(activity.screenController.view, activity.getRootView().getChildAt(0));
        assertEquals(R.style.SettingsTheme, (int) shadowOf(activity).callGetThemeResId());
    }

    @Test
    public void usageStatsGateAndBlackThemeComeFromTheirSettings() {
        remoteConfig().set("yearly_usage_stats_enabled", "true");
        // commit writes the preference synchronously, and load then rereads the component's state,
        // so both changes are in place before the screen is built.
        app().appComponent.preferences.edit().putBoolean(ThemeDialog.KEY, true).commit();
        app().appComponent.load();
        SettingsActivity activity = start();
        // The row's label names the year before the current one.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 1;
        List<String> rows = rows(activity);
        assertEquals(rows.indexOf("KEY_NIAGARA_PRO=Pro\nUnlock all features") - 1,
                rows.indexOf("KEY_USAGE_STATS=Your " + year + " in apps"));
        assertEquals(R.style.SettingsTheme_Black, (int) shadowOf(activity).callGetThemeResId());
    }

    @Test
    public void showingAScreenSwapsControllersAndBackReturnsThenLeaves() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity activity = controller.get();
        ScreenController root = activity.screenController;
        SettingsViewModel viewModel = (SettingsViewModel) activity.settingsViewModel.getValue();
        RootSettingsScreen page = (RootSettingsScreen) viewModel.screenFactory.root;
        // Clicking Help replaces the shown controller with one for the help screen, and its view
        // becomes the root view's only child.
        root.list.findViewWithTag("KEY_HELP").performClick();
        View shown = activity.screenController.view;
        assertEquals(1, activity.getRootView().getChildCount());
        assertSame(shown, activity.getRootView().getChildAt(0));
        assertEquals(0.9345794f, shown.getScaleX(), 0.0001f);
        assertEquals("KEY_SECTION_HELP=Troubleshooting", rows(activity).get(0));

        // The first back is handled inside the activity and returns true; it restores the root
        // page and the same screen object that was shown before.
        assertTrue(activity.handleBackPressed());
        assertSame(page, activity.screenController.page);
        assertSame(root.screen, activity.screenController.screen);
        // On the root screen, back is logged as BACK_EVENT, the newest entry in recentEvents, and
        // the activity finishes.
        activity.onBackPressed();
        assertEquals(EventQueue.BACK_EVENT, app().appComponent.recentEvents.peekLast());
        assertTrue(activity.isFinishing());
        // After this finish, the shadow reports slide_in_top and slide_out_bottom as the pending
        // transition.
        activity.finish();
        assertEquals(R.anim.slide_in_top, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_out_bottom, shadowOf(activity).getPendingTransitionExitAnimationResourceId());

        // Destroying clears the view model's activity reference and empties the root view.
        controller.destroy();
        assertNull(viewModel.activity);
        assertEquals(0, activity.getRootView().getChildCount());
    }

    @Test
    public void destroyLeavesAnotherActivitysViewModelReference() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsViewModel viewModel = (SettingsViewModel) controller.get().settingsViewModel.getValue();
        SettingsActivity other = Robolectric.buildActivity(SettingsActivity.class).get();
        // The view model now points at an activity that was built but never set up, and destroying
        // the first activity must leave that reference alone.
        viewModel.activity = other;
        controller.destroy();
        assertSame(other, viewModel.activity);
    }

    static long ratePrompts() {
        // Because EVENT is on the left of equals, null entries count as no match instead of
        // throwing.
        return app().appComponent.recentEvents.stream().filter(ShowRatePromptAction.EVENT::equals).count();
    }

    @Test
    public void ratePromptShowsWithinItsProbabilityOnceThenIsSuppressed() {
        // The surrounding spaces are accepted, and the value still counts as probability 1, so the
        // prompt shows on the first start.
        remoteConfig().set("rate_prompt_settings_probability", " 1 ");
        SettingsActivity activity = start();
        assertEquals(1, ratePrompts());
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Enjoying the launcher? Rate it", shadowOf(prompt).getTitle());
        // The positive button dismisses the prompt and opens the store page for the app's own
        // package.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        // Even after the settings are reset, a later start shows no new prompt, and the latest
        // dialog is still the first one.
        activity.screenController.list.findViewWithTag("KEY_RESET_SETTINGS").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        start();
        assertEquals(1, ratePrompts());
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void ratePromptNeverShowsForAnUnsetOrZeroProbabilityOrADrawAboveIt() {
        // The starts run with no value set, then with zero, then with 0.5 and a seeded draw above
        // it; none of them shows a prompt.
        start();
        remoteConfig().set("rate_prompt_settings_probability", "0");
        start();
        remoteConfig().set("rate_prompt_settings_probability", "0.5");
        RandomSource.DEFAULT.random.setSeed(0); // first draw 0.73
        start();
        assertEquals(0, ratePrompts());
        // None of these cases logs anything under the Launcher tag.
        assertTrue(ShadowLog.getLogsForTag("Launcher").isEmpty());
    }

    @Test
    public void unparsableRatePromptProbabilityIsReportedAndShowsNothing() {
        // A non-numeric value logs the parse exception under the Launcher tag, and the prompt
        // stays hidden.
        remoteConfig().set("rate_prompt_settings_probability", "often");
        start();
        assertEquals(0, ratePrompts());
        assertEquals("[Value: often] cannot be converted to a double.",
                ShadowLog.getLogsForTag("Launcher").get(0).throwable.getMessage());
    }

    @Test
    public void eachStartReloadsTheCachedSettingsAndRebuildsTheScreen() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        ((SettingsViewModel) controller.get().settingsViewModel.getValue()).screenFactory.root.wallpaperOptions.getState().enabled = true;
        app().appComponent.preferences.edit().putBoolean(ThemeDialog.KEY, true).commit();
        // The switch is checked right after restarting, so each start rebuilds the screen from the
        // page's current state.
        controller.stop().start();
        assertTrue(((Switch) controller.get().screenController.list.findViewWithTag("KEY_WALLPAPER_OPTIONS")).isChecked());
        // The main looper is idled before blackTheme is read, so the reload of the preference has
        // run by then.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app().appComponent.blackTheme);
    }
}
