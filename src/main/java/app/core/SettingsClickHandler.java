/*
 * Handles toggles and clicks on settings rows, switching on a fixed index. Depending on the index
 * it launches coroutines, opens the wallpaper picker or a link, shows dialogs, or pushes a
 * sub-screen. The (index, target) constructor also stores the page as settings, and a non-null
 * target sends every click to onTargetClick instead of the index switch. Dialogs go through the
 * page's dialog manager cast to DialogManagerImpl, and background work goes through Utils.launch
 * on a scope that the page or its reset host holds.
 */
package app.core;

import android.app.AlertDialog;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.util.exception.ActivityLaunchFailedException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

/**
 * index picks the action: onToggle treats 0 as the wallpaper option and anything else as the
 * dispatcher; onClick handles 0 to 5, and any other value starts the reset flow. The
 * (index, target) form has its own actions on its target: 0 the year's usage stats and 1 the help
 * screen (the root page), 2 the pro offer (the pro state), 3 the hidden-apps screen.
 */
public final class SettingsClickHandler implements ToggleListener, ClickListener {
    public final int index;
    public final SettingsPage settings;
    /**
     * Stays null unless the (index, target) constructor ran; whether it is set alone decides which
     * click path runs.
     */
    public SettingsPage target;

    public SettingsClickHandler(final SettingsPage settings, int index) {
        this.index = index;
        this.settings = settings;
    }

    /**
     * Delegates with the arguments swapped, so settings and target end up as the same page.
     */
    public SettingsClickHandler(int index, SettingsPage target) {
        this(target, index);
        this.target = target;
    }

    @Override
    public boolean onToggle(boolean enabled) {
        // Both branches return true whatever the value of enabled.
        switch (this.index) {
            case 0:
                settings.wallpaperOptions.getState().setEnabled(enabled);
                return true;
            default:
                HapticFeedbackSetting dispatcher = this.settings.dispatcher;
                dispatcher.enabled = enabled;
                dispatcher.dispatch();
                return true;
        }
    }

    @Override
    public void onClick(ClickEvent event) {
        if (target != null) {
            onTargetClick();
            return;
        }
        final SettingsPage settings = this.settings;
        switch (index) {
            case 0:
                // Runs on the page's own scope, with the same final argument 3 that the default
                // reset branch passes.
                Utils.launch(settings.scope, null, new SettingsResetCoroutine(settings, null), 3);
                break;
            case 1:
                View view = event.view;
                EventLogger.logEvent(settings.analytics, "menu_open_wallpaper");
                final WallpaperHost host = settings.environment.host;
                boolean wallpaperAllowed = true;
                // When the gate is off, the platform check is skipped and changing the wallpaper
                // is treated as allowed.
                if (FeatureGate.enabled) {
                    wallpaperAllowed = PlatformCompat.isWallpaperAllowed(host.wallpaperManager);
                }

                Context context = host.context;
                if (!wallpaperAllowed) {
                    // A refused wallpaper change only shows a generic error toast, and no intent
                    // is sent.
                    ErrorToast.showError(context, R.string.error_unknown, context, 0);
                } else {
                    // The offset extra is 1 when WallpaperPickerOptions.useOffset is true and 0
                    // otherwise.
                    Intent wallpaperIntent = new Intent(Intent.ACTION_SET_WALLPAPER)
                            .putExtra("com.android.launcher3.WALLPAPER_OFFSET", WallpaperPickerOptions.useOffset ? 1 : 0)
                            .putExtra("com.android.launcher3.WALLPAPER_FLAVOR", "focus_wallpaper");
                    // Verify that the app exists before attempting to launch it
                    PackageManager packageManager = context.getPackageManager();
                    boolean hasPackage;
                    try {
                        // An installed but disabled package counts as missing, the same as
                        // NameNotFoundException.
                        hasPackage = PackageLookup.getApplicationInfo(packageManager, "com.google.android.apps.wallpaper", false).enabled;
                    } catch (PackageManager.NameNotFoundException ex) {
                        hasPackage = false;
                    }
                    if (hasPackage) {
                       try {
                            ShortcutUtils.startActivity(context, wallpaperIntent.setPackage("com.google.android.apps.wallpaper"), view);
                            return;
                        } catch (ActivityLaunchFailedException ignored) {} // fall back to the chooser below
                    }
                    // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a non-activity context.
                    // Unlike the direct launch, it is given no source view.
                    ShortcutUtils.startIntent(context, Intent.createChooser(wallpaperIntent, context.getString(R.string.pref_wallpapers)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK), null);
                }
                break;
            case 2:
                View view2 = event.view;
                Context context2 = settings.context;
                // The URL comes from a string resource, so it can differ by locale or
                // configuration.
                String link = context2.getString(R.string.wallpaper_collection_link);
                ShortcutUtils.startIntent(context2, new Intent(Intent.ACTION_VIEW, Uri.parse(link)), view2);
                EventLogger.logEvent(settings.analytics, "pref_wp_folder");
                break;
            case 3:
                settings.wallpaperOptions.getPreferences().setEnabled(true);
                ((SettingsViewModel) settings.owner).screenFactory.start();
                break;
            case 4:
                var environment = settings.environment;
                var wallpaperHost = environment.host;
                // Dark text mode defaults to 0 when the preference has never been written.
                int currentMode = wallpaperHost.preferences.getInt("dralalio.launcher.key.DARK_TEXT_MODE", 0);
                var darkTextDialog = new DarkTextDialog(currentMode, environment, wallpaperHost);
                ((DialogManagerImpl)environment.dialogManager).showDialog(darkTextDialog);
                break;
            case 5:
                final var themeDialog = new ThemeDialog(settings.environment, 4, settings.owner);
                ((DialogManagerImpl)settings.dialogManager).showDialog(themeDialog);
                break;
            default:
                // Negative indexes and those above 5 land here. The cast requires the page's
                // resetHost to be a ResetHost.
                var resetHost = ((ResetHost) settings.resetHost);
                final ResetFlow flow = new ResetFlow(resetHost, settings.resetState);
                final ResetCoroutine resetCoroutine = new ResetCoroutine(resetHost, flow, null);
                // Unlike case 0, this launches on the reset host's scope rather than the page's.
                Utils.launch(resetHost.scope, null, resetCoroutine, 3);
                break;
        }
    }

    /**
     * Builds an AlertDialog on the settings activity and shows it through the target's dialog
     * manager. The two early returns skip this: missing usage access, and the sub-screen branches.
     */
    public void onTargetClick() {
        Context context = target.context;
        SettingsActivity activity = (SettingsActivity) ((SettingsViewModel) target.owner).activity;
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        if (index == 0) {
            // Without usage access, an EnvironmentTask with argument 1 runs instead and no dialog
            // is shown.
            if (!new UsageAccessChecker(context).isGranted()) {
                new EnvironmentTask(new EnvironmentImpl(context), 1).run();
                return;
            }
            // The window covers one whole calendar year in the default time zone. clear() zeroes
            // every field, so from is 1 January of year Y at 00:00:00.000 and to is 1 January of
            // Y+1.
            int year = UsageStatsYears.getLastCompleteYear();
            Calendar from = Calendar.getInstance();
            from.clear();
            from.set(year, Calendar.JANUARY, 1);
            Calendar to = (Calendar) from.clone();
            to.add(Calendar.YEAR, 1);
            // The aggregated stats are keyed by package name, so each app appears once. The values
            // are copied into a list so they can be sorted.
            List<UsageStats> apps = new ArrayList<>(((UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE))
                    .queryAndAggregateUsageStats(from.getTimeInMillis(), to.getTimeInMillis()).values());
            // b is compared to a, so the list runs from most to least foreground time.
            apps.sort((a, b) -> Long.compare(b.getTotalTimeInForeground(), a.getTotalTimeInForeground()));
            long total = 0;
            StringBuilder lines = new StringBuilder();
            for (UsageStats app : apps) {
                total += app.getTotalTimeInForeground();
                // Minutes are truncated by integer division, e.g. 119999 ms shows as 1. The total
                // is summed in milliseconds and converted only once, so it can exceed the sum of
                // the minutes shown.
                lines.append('\n').append(context.getString(R.string.usage_app, app.getPackageName(), app.getTotalTimeInForeground() / DateUtils.MINUTE_IN_MILLIS));
            }
            // The total line comes first, then the per-app lines, each starting with its own
            // newline.
            dialog.setTitle(context.getString(R.string.pref_yearly_usage_stats, year))
                    .setMessage(context.getString(R.string.usage_total, total / DateUtils.MINUTE_IN_MILLIS) + lines);
        } else if (index == 1 || index == 3) {
            // The help section or the hidden apps as its own screen; back returns to the screen
            // shown now (the root).
            SettingsScreen back = activity.screenController.screen;
            // Index 1 requires target to be a RootSettingsScreen; index 3 builds a new
            // HiddenAppsPage from the target's environment. The new screen reuses the current
            // factory and the current handle's callback.
            activity.showSettingsScreen(new SettingsScreen(back.factory, new ScreenHandle(index == 1
                    ? ((RootSettingsScreen) target).helpSection : new HiddenAppsPage(target.environment),
                    activity, ((ScreenHandle) back.handle).callback), back));
            return;
        } else {
            // The offer for the given state, priced in the user's currency where one is listed.
            // The billing stand-in answers unpaid, so buying unlocks nothing.
            ProStatePage state = (ProStatePage) target;
            String currency = null;
            try {
                // Currency.getInstance throws for a locale with no country or no currency, and the
                // catch then leaves currency null.
                currency = Currency.getInstance(Locale.getDefault()).getCurrencyCode();
            } catch (RuntimeException e) {
                // no currency for this locale, so no listed price
            }
            // If the code has no entry in the table, pricing is null and the price suffix is
            // empty.
            CountryPricing pricing = (CountryPricing) CountryCurrencies.currencyByCode.get(currency);
            // With a listed code, the message gains a newline and the pro_price text filled with
            // the code and the monthly and yearly prices.
            String price = pricing == null ? "" : "\n" + context.getString(R.string.pro_price, currency, pricing.monthly, pricing.yearly);
            dialog.setTitle(state.title).setMessage(state.subtitle + price)
                    .setPositiveButton(R.string.pro_buy, (d, which) -> {
                        // The listener acts only when billing reports unpaid, by showing an error
                        // toast; when paid it does nothing.
                        if (!state.billing.paid) {
                            ErrorToast.showError(context, R.string.pro_not_purchased, activity, 0);
                        }
                    });
        }
        ((DialogManagerImpl) target.dialogManager).showDialog(dialog.create());
    }
}
