/*
 * Keeps the settings state in an androidx ViewModel so it outlives activity recreation. create
 * wires everything once per view model: it reads the app component's preferences, opens the app's
 * default preferences file, makes a scope from Builders.mainScope, and builds the environment and
 * the root screen over them. onCleared cancels that scope, which stops every job launched in it.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import java.util.concurrent.atomic.AtomicInteger;

import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.settings.SettingsActivity;

import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The settings screens' state across the activity's recreations: their ScreenFactory over the
 * root page, the scope their jobs run in, and the activity shown now (the dialogs' owner).
 */
public final class SettingsViewModel extends ViewModel {
    public final ScreenFactory screenFactory;
    public final kotlinx.coroutines.CoroutineScope scope;
    public Activity activity;

    public SettingsViewModel(ScreenFactory screenFactory, kotlinx.coroutines.CoroutineScope scope) {
        this.screenFactory = screenFactory;
        this.scope = scope;
    }

    /**
     * Builds the settings environment and the root page from the app component.
     */
    public static SettingsViewModel create(SettingsActivity activity) {
        Application app = activity.getApplication();
        AppComponent component = (AppComponent) activity.getAppComponent();
        SharedPreferences settings = component.preferences;
        // The name packageName + "_preferences" is the file
        // PreferenceManager.getDefaultSharedPreferences uses, so this opens the app's default
        // preferences store.
        SharedPreferences launcher = app.getSharedPreferences(app.getPackageName() + "_preferences",
                Context.MODE_PRIVATE);
        kotlinx.coroutines.CoroutineScope scope = Builders.mainScope();
        ScreenFactory factory = new ScreenFactory(new SettingsDataProvider(settings));
        SettingsViewModel viewModel = new SettingsViewModel(factory, scope);
        ((RatePromptTracker) AppBindings.get(component.scope, RatePromptTracker.class)).owner = viewModel;
        WallpaperHost host = new WallpaperHost(app, WallpaperManager.getInstance(app), launcher);
        // proStateSource starts as null because ProStatePage needs this environment to exist
        // first; the next statement fills it in.
        SettingsEnvironment env = new SettingsEnvironment(app, settings, scope, null, AppBindings.get(component.scope, EventLogger.class),
                (HapticFeedbackSetting) AppBindings.get(component.scope, HapticFeedbackSetting.class), new WallpaperOptions(settings), host,
                new DialogManagerImpl(), viewModel, new ResetHost(scope, launcher), new AtomicInteger());
        env.proStateSource = new ProStatePage(env, (LocalBilling) AppBindings.get(component.scope, LocalBilling.class));
        // The root is built only after proStateSource is set, so the pages it constructs copy the
        // ProStatePage rather than null.
        factory.root = new RootSettingsScreen(env, factory,
                new GeneralSettingsDependencies(env, null, null, host, settings, null, null, env, null,
                        null, null, null, null, env.dispatcher),
                new DisplaySettingsDependencies(env, null, null, settings, null, null, env, null, null,
                        null, null, null),
                new HelpSettingsDependencies(env, null, null, settings),
                new AboutSettingsDependencies(env, null, null),
                new UsageStatsFeature((RemoteConfig) component.scope.get(null, ClassKeyUtil.keyOf(RemoteConfig.class), null)));
        return viewModel;
    }

    @Override
    protected void onCleared() {
        // ViewModel calls this only when the activity finishes for good, not on recreation, so
        // jobs survive rotations.
        CoroutineScopeKt.cancel(scope, null);
    }
}
