package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.util.exception.ActivityLaunchFailedException;

/**
 * index picks the action: onToggle treats 0 as the wallpaper option and anything else as the
 * dispatcher; onClick handles 0 to 5, and any other value starts the reset flow.
 */
public final class SettingsClickHandler implements ToggleListener, ClickListener {
    public final int index;
    public final SettingsPage settings;

    public SettingsClickHandler(final SettingsPage settings, int index) {
        this.index = index;
        this.settings = settings;
    }

    public SettingsClickHandler(int index, SettingsPage settings) {
        this(settings, index);
    }

    @Override
    public boolean onToggle(boolean enabled) {
        switch (this.index) {
            case 0:
                settings.wallpaperOptions.getState().enabled = enabled;
                return true;
            default:
                ActionDispatcher settings = this.settings.dispatcher;
                settings.enabled = enabled;
                settings.dispatch();
                return true;
        }
    }

    @Override
    public void onClick(ClickEvent event) {
        final SettingsPage settings = this.settings;
        switch (index) {
            case 0:
                CoroutineUtils.launch(settings.scope, null, new SettingsResetCoroutine(settings, null), 3);
                break;
            case 1:
                View view = event.view;
                EventLogger.logEvent(settings.analytics, "menu_open_wallpaper");
                final WallpaperHost host = settings.wallpaperPage.host;
                boolean wallpaperAllowed = true;
                // With the gate off, wallpaper changes are assumed allowed and no platform check
                // is made.
                if (FeatureGate.enabled) {
                    wallpaperAllowed = PlatformCompat.isWallpaperAllowed(host.wallpaperManager);
                }

                Context context = host.context;
                // Shows an error instead of opening any picker.
                if (!wallpaperAllowed) {
                    ErrorThrower.showError(context, R.string.error_unknown, context, 0);
                } else {
                    Intent createChooser = new Intent("android.intent.action.SET_WALLPAPER")
                            .putExtra("com.android.launcher3.WALLPAPER_OFFSET", CodedWriter.useOffset ? 1 : 0)
                            .putExtra("com.android.launcher3.WALLPAPER_FLAVOR", "focus_wallpaper");
                    // Verify that the app exists before attempting to launch it
                    PackageManager packageManager = context.getPackageManager();
                    boolean hasPackage;
                    // NameNotFoundException means the package is not installed, which is treated
                    // the same as disabled.
                    try {
                        hasPackage = PackageLookup.getPackageState(packageManager, "com.google.android.apps.wallpaper", false).enabled;
                    } catch (PackageManager.NameNotFoundException ex) {
                        hasPackage = false;
                    }
                    // A successful launch returns at once; if the package is missing, disabled or
                    // fails to launch, the general chooser below is used.
                    if (hasPackage) {
                       try {
                            ShortcutUtils.startActivity(context, createChooser.setPackage("com.google.android.apps.wallpaper"), view);
                            return;
                        } catch (ActivityLaunchFailedException ignored) {} // fall back to the chooser below
                    }
                    // FLAG_ACTIVITY_NEW_TASK lets the chooser start even when the host context is
                    // not an Activity.
                    ShortcutUtils.startIntent(context, Intent.createChooser(createChooser, context.getString(R.string.pref_wallpapers)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK), null);
                }
                break;
            case 2:
                View view2 = event.view;
                Context context2 = settings.context;
                String link = context2.getString(R.string.wallpaper_collection_link);
                ShortcutUtils.startIntent(context2, new Intent("android.intent.action.VIEW", Uri.parse(link)), view2);
                EventLogger.logEvent(settings.analytics, "pref_wp_folder");
                break;
            case 3:
                settings.wallpaperOptions.getPreferences().setEnabled(true);
                break;
            case 4:
                var mode = settings.wallpaperPage;
                var host2 = mode.host;
                // Falls back to mode 0 when the preference has never been stored.
                int currentMode = host2.preferences.getInt("dralalio.launcher.key.DARK_TEXT_MODE", 0);
                var darkTextDialog = new DarkTextDialog(currentMode, mode, host2);
                ((DialogManagerImpl)mode.dialogManager).showDialog(darkTextDialog);
                break;
            case 5:
                var theme = settings.themePage;
                final var themeDialog = new ThemeDialog(theme, 4, settings.owner);
                ((DialogManagerImpl)settings.dialogManager).showDialog(themeDialog);
                break;
            default:
                // Reached for every index other than 0 to 5.
                var resetHost = ((ResetHost) settings.resetHost);
                final ResetFlow flow = new ResetFlow(resetHost, settings.resetState);
                final ResetCoroutine coroutineScope = new ResetCoroutine(resetHost, flow, null);
                CoroutineUtils.launch(resetHost.scope, null, coroutineScope, 3);
                break;
        }
    }
}
