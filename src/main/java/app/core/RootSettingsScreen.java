/*
 * Builds the top settings screen. The constructor creates four section pages, each from its own
 * dependency bundle, and keeps them in a fixed-order child list. build() fills a group keyed by
 * this page. It adds the general and display sections, then a yearly usage link only when the
 * usage gate is enabled, then a pro entry from the queried state, then a help link, and then the
 * help and about sections. The finished group is added to the caller's builder and also returned.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

import java.util.List;

// Top-level settings screen: the section pages plus the usage stats, pro and help entries.
public final class RootSettingsScreen extends SettingsPage {
    public final ScreenFactory screenFactory;
    /**
     * Checked on every build; when disabled, the usage stats link is left out of the group
     * entirely.
     */
    public final UsageStatsFeature usageGate;
    public final GeneralSettingsPage generalSection;
    public final DisplaySettingsPage displaySection;
    public final HelpSettingsPage helpSection;
    public final AboutSettingsPage aboutSection;
    /**
     * Order is general, display, help, about, and getChildren returns this same list object each
     * time.
     */
    public final List<SettingsPage> children;

    public RootSettingsScreen(
            SettingsEnvironment environment,
            ScreenFactory screenFactory,
            GeneralSettingsDependencies generalDependencies,
            DisplaySettingsDependencies displayDependencies,
            HelpSettingsDependencies helpDependencies,
            AboutSettingsDependencies aboutDependencies,
            UsageStatsFeature usageGate
    ) {
        super(environment, "KEY_SCREEN_ROOT");
        this.screenFactory = screenFactory;
        this.usageGate = usageGate;

        // Each section is built only from its own bundle, including that bundle's environment, not
        // from the environment passed to this page.
        this.generalSection = new GeneralSettingsPage(
                generalDependencies.environment,
                generalDependencies.gestureSettings,
                generalDependencies.iconRepository,
                generalDependencies.wallpaperController,
                generalDependencies.settingsStore,
                generalDependencies.notificationSettings,
                generalDependencies.appRepository,
                generalDependencies.themeController,
                generalDependencies.searchSettings,
                generalDependencies.widgetSettings,
                generalDependencies.permissionHelper,
                generalDependencies.backupManager,
                generalDependencies.defaultLauncherHelper,
                generalDependencies.hapticsSettings
        );

        this.displaySection = new DisplaySettingsPage(
                displayDependencies.environment,
                displayDependencies.layoutSettings,
                displayDependencies.appRepository,
                displayDependencies.settingsStore,
                displayDependencies.fontSettings,
                displayDependencies.colorSettings,
                displayDependencies.themeController,
                displayDependencies.permissionHelper,
                displayDependencies.dockSettings,
                displayDependencies.statusBarSettings,
                displayDependencies.iconShapeSettings,
                displayDependencies.animationSettings
        );

        this.helpSection = new HelpSettingsPage(
                helpDependencies.environment,
                helpDependencies.supportLinks,
                helpDependencies.navigator,
                helpDependencies.settingsStore
        );

        this.aboutSection = new AboutSettingsPage(
                aboutDependencies.environment,
                aboutDependencies.navigator,
                aboutDependencies.appInfo
        );

        this.children = ListHelper.listOf(new SettingsPage[]{generalSection, displaySection, helpSection, aboutSection});
    }

    @Override
    public final String getTitle() {
        // No title comes from here; build sets the visible title on its list builder instead.
        return null;
    }

    @Override
    public final List<SettingsPage> getChildren() {
        return children;
    }

    @Override
    public final SettingsScreenController createScreen(SettingsHost host, ScreenNode node) {
        // A new controller is made on every call; nothing is cached between calls.
        return new SettingsScreenController(host, node, 0, true, 4);
    }

    @Override
    public final SettingsGroup build(SettingsDataProvider provider,
                                 SettingsListBuilder outputBuilder
    ) {
        // Items go into this nested builder, not into outputBuilder directly, and only the
        // finished group is added to outputBuilder at the end.
        SettingsListBuilder builder = new SettingsListBuilder(outputBuilder, key);
        Context context = this.context;
        var pageTitle = context.getString(R.string.pref_title);

        // Only when isFreeBuild() is true is free_version_name joined to the page title through
        // the newline concatenation resource.
        builder.title = BuildInfo.isFreeBuild()
                ? ResourceStrings.formatString(
                        this.context,
                        R.string.concatenation_newline,
                        0,
                        R.string.free_version_name,
                        pageTitle,
                        null,
                        18
                )
                : pageTitle;
        builder.showBack = false;

        // Sections and items go into the builder in call order, so moving any of these calls moves
        // that part within the group.
        generalSection.build(provider, builder);

        displaySection.build(provider, builder);

        if (usageGate.isEnabled()) {
            // The year is read again on each build and passed as the format argument of the usage
            // title string.
            int year = UsageStatsYears.getLastCompleteYear();
            SettingsLinkItem usage = new SettingsLinkItem("KEY_USAGE_STATS");
            usage.title = context.getString(R.string.pref_yearly_usage_stats, year);
            usage.icon = R.drawable.ic_rewind_24;
            // The click handler gets this page, whereas the pro entry below gets the queried state
            // object.
            usage.action = new SettingsClickHandler(0, this);
            builder.addItem(usage);
        }

        // proStateSource must be a ProStatePage, or this cast throws ClassCastException. The state
        // is queried once per build, and its title and subtitle fill the entry.
        final var niagaraState = ((ProStatePage) proStateSource)
                .queryState(true, PurchaseEntryPoint.SETTINGS);
        {
            SettingsLinkItem item = new SettingsLinkItem("KEY_NIAGARA_PRO");
            item.title = niagaraState.title;
            item.subtitle = niagaraState.subtitle;
            item.icon = R.drawable.ic_niagara_outlined_with_spark;
            item.action = new SettingsClickHandler(2, niagaraState);
            builder.addItem(item);
        }

        SettingsLinkItem help = new SettingsLinkItem("KEY_HELP");
        // Unlike the other links, this one stores a resource id and not a string resolved from the
        // context.
        help.titleResId = R.string.pref_category_help;
        help.icon = R.drawable.ic_help_24dp;
        help.action = new SettingsClickHandler(1, this);
        builder.addItem(help);

        // The help section's own items come right after the help link and before the about
        // section.
        helpSection.build(provider, builder);

        aboutSection.build(provider, builder);

        // The same group object is added to outputBuilder and returned, so callers must not add it
        // a second time.
        SettingsGroup group = builder.build();
        outputBuilder.addItem(group);
        return group;
    }
}
