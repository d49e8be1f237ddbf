/*
 * Hosts the launcher settings UI as an activity that swaps settings screens inside one root view.
 * onCreate sets the theme, inflates the layout, builds the first ScreenController from the shared
 * SettingsViewModel's ScreenFactory and registers itself on that view model. It may then show a
 * rate prompt, based on a remotely configured probability. showSettingsScreen and back presses
 * replace the current controller after disposing the old one. onDestroy disposes the last
 * controller and unregisters from the view model.
 */
package dralalio.launcher.settings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;

import app.core.AppComponent;
import app.core.SettingsHost;
import app.core.SettingsViewModelProducer;
import app.core.AnimationDefaults;
import app.core.Builders;
import app.core.ClassKeyUtil;
import app.core.ConfigValue;
import app.core.ErrorReporter;
import app.core.EventQueue;
import app.core.IndexedFunction;
import app.core.BaseActivity;
import app.core.LazyValue;
import app.core.RandomSource;
import app.core.RatePromptTracker;
import app.core.RemoteConfig;
import app.core.ScreenCallback;
import app.core.ScreenController;
import app.core.ScreenFactory;
import app.core.ScreenHandle;
import app.core.ScreenType;
import app.core.SettingsCompanion;
import app.core.SettingsLoadJob;
import app.core.SettingsScreen;
import app.core.SettingsScreenListener;
import app.core.SettingsViewModel;
import app.core.ShowRatePromptAction;
import app.core.Utils;
import app.core.ViewModelDefaults;
import app.core.ViewModelLazy;

import dralalio.launcher.R;

public final class SettingsActivity extends BaseActivity implements SettingsHost, SettingsScreenListener {
    /**
     * Set in onCreate from R.id.root_view and returned by getRootView; it stays null until
     * onCreate has run.
     */
    public ViewGroup rootView;
    /**
     * The controller for the screen now shown. showSettingsScreen disposes it and replaces it, and
     * onDestroy disposes whichever one is current at that point.
     */
    public ScreenController screenController;
    public final LazyValue appSettingsLazy = Builders.lazyOptions(1,
            new IndexedFunction(this, 25));
    public final LazyValue appRatingTracker = Builders.lazyOptions(1,
            new IndexedFunction(this, 26));
    /**
     * Shared view model that supplies the ScreenFactory and keeps a back-reference to the current
     * activity in its activity field.
     */
    public final ViewModelLazy settingsViewModel = new ViewModelLazy(
            ClassKeyUtil.keyOf(SettingsViewModel.class),
            new SettingsViewModelProducer(this, 1), new SettingsViewModelProducer(this, 0),
            new ViewModelDefaults(null, 10, this));
    public static final SettingsCompanion Companion = new SettingsCompanion();

    /**
     * Back first returns to the screen held in screen.previous, if any, and consumes the press.
     * Only at the top level is a back event emitted and false returned, leaving the press
     * unhandled here.
     */
    @Override
    public boolean handleBackPressed() {
        ScreenController controller = this.screenController;
        SettingsScreen settingsScreen = (SettingsScreen) controller.screen.previous;
        boolean handled;
        if (settingsScreen == null) {
            handled = false;
        } else {
            controller.listener.showSettingsScreen(settingsScreen);
            handled = true;
        }
        if (handled) {
            return true;
        }
        getEventQueue().emitBackEvent();
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish() so the exit uses these slide animations instead of the
        // default transition.
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The theme is chosen before setContentView so the inflated layout picks up either the
        // black or the normal variant.
        setTheme(((AppComponent) getAppComponent()).blackTheme
                ? R.style.SettingsTheme_Black
                : R.style.SettingsTheme);
        setContentView(R.layout.settings_activity);
        this.rootView = findViewById(R.id.root_view);
        Window window = getWindow();
        View decorView = window.getDecorView();
        // LAYOUT_FULLSCREEN | LAYOUT_STABLE lets content lay out behind the status bar. The
        // existing flags are ORed in and kept.
        decorView.setSystemUiVisibility(decorView
                .getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ViewModelLazy viewModelLazy = this.settingsViewModel;
        ScreenFactory screenFactory = ((SettingsViewModel) viewModelLazy
                .getValue()).screenFactory;
        // The handle gets a ScreenCallback bound to this activity and goes into the first
        // SettingsScreen, whose controller becomes the current one.
        ScreenHandle handle = screenFactory.createHandle(this,
                new ScreenCallback(this));
        this.screenController = screenFactory.create(this,
                new SettingsScreen(screenFactory, handle));
        ((SettingsViewModel) viewModelLazy.getValue()).activity = this;
        // The rate prompt is skipped entirely while the tracker reports it suppressed; otherwise
        // the remote value rate_prompt_settings_probability is read as a double.
        RatePromptTracker tracker = (RatePromptTracker) this.appRatingTracker.getValue();
        EventQueue eventQueue = getEventQueue();
        if (!tracker.isPromptSuppressed()) {
            ConfigValue configValue = ((RemoteConfig) tracker.remoteConfig)
                    .getValue("rate_prompt_settings_probability");
            Double probability;
            if (configValue != null) {
                // A null or non-numeric value is reported through ErrorReporter and treated as no
                // probability, so a bad remote value only suppresses the prompt and never fails
                // onCreate.
                try {
                    int source = configValue.source;
                    double parsed;
                    if (source == 0) {
                        // Source 0 yields 0.0, which the check below treats as no prompt.
                        parsed = 0.0;
                    } else {
                        String raw;
                        if (source == 0) {
                            raw = "";
                        } else {
                            raw = configValue.stringValue;
                            if (raw == null) {
                                throw new IllegalArgumentException("Value is null, and cannot be converted to the desired type.");
                            }
                        }
                        // Surrounding whitespace is trimmed before parsing, so " 0.25 " parses as
                        // 0.25.
                        String trimmed = raw.trim();
                        try {
                            parsed = Double.valueOf(trimmed);
                        } catch (NumberFormatException e) {
                            throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.",
                                    trimmed, "double"), e);
                        }
                    }
                    probability = parsed;
                } catch (IllegalArgumentException e) {
                    ErrorReporter.report(e);
                    probability = null;
                }
            } else {
                probability = null;
            }
            // Show the rate prompt with the remotely configured probability
            if (probability != null && !(probability <= 0.0)
                    && !(RandomSource.DEFAULT.nextDouble() > probability)) {
                // Reached only for a positive probability when the random draw does not exceed it:
                // with 0.25, a draw of 0.1 shows the prompt and a draw of 0.4 does not. The action
                // then runs in the tracker's own scope.
                ShowRatePromptAction action = new ShowRatePromptAction(tracker, eventQueue, null);
                Utils.launch(tracker.scope, null, action, 3);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ScreenController controller = this.screenController;
        // Disposes whichever controller is current, which after any navigation is the last one
        // created by showSettingsScreen.
        controller.dispose();
        SettingsViewModel settingsViewModel = (SettingsViewModel) this.settingsViewModel
                .getValue();
        // The back-reference is cleared only while it still points at this instance, so another
        // activity that has since registered itself is left in place.
        if (Utils.equal(settingsViewModel.activity, this)) {
            settingsViewModel.activity = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new SettingsLoadJob is launched on every start, in this activity's lifecycle scope,
        // before the current screen's factory is started.
        Utils.launch(Builders.lifecycleScopeOf(this), null,
                new SettingsLoadJob(this, null), 3);
        ScreenController controller = this.screenController;
        ((ScreenFactory) controller.screen.factory).start();
    }

    @Override
    public void showSettingsScreen(SettingsScreen settingsScreen) {
        ScreenController controller = this.screenController;
        // The old controller is disposed before the new one is built from the target screen's own
        // factory.
        controller.dispose();
        ScreenController newController = ((ScreenFactory) settingsScreen.factory)
                .create(this, settingsScreen);
        this.screenController = newController;
        View view = newController.view;
        // The new view starts transparent and slightly shrunk. After a 250 ms delay it fades in
        // and scales to full size over 400 ms, and withLayer renders it on a hardware layer while
        // it animates.
        view.setAlpha(0.0f);
        view.setScaleX(0.9345794f);
        view.setScaleY(0.9345794f);
        ViewPropertyAnimator animator = view.animate().alpha(1.0f).scaleX(1.0f)
                .scaleY(1.0f).setStartDelay(250L);
        animator.setDuration(400);
        animator.setInterpolator(AnimationDefaults.interpolator);
        animator.withLayer();
    }

    @Override
    public ScreenType getScreenType() {
        return ScreenType.SETTINGS;
    }

    @Override
    public ViewGroup getRootView() {
        return this.rootView;
    }
}
