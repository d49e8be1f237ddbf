/*
 * Builds the option entries offered for a launcher list item and routes clicks on them.
 * collectOptions reads the item's install state, type and flags, and checks whether the shared
 * package state lists it as a favorite, blacklisted, a suggestion or a media app. It then appends
 * entries to the caller's list, mostly through createOption, which maps each AppOption to an icon
 * and string resource via the option item factory. onEvent sends clicked options to the event
 * queue, except usage-stats clicks when usage access is missing. The constructor stores the
 * injected collaborators and prepares two lazily built option sets through OptionsInitializer.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

import java.util.ArrayList;

/**
 * Every field is final and assigned once in the constructor, so the list passed to collectOptions
 * is the only thing a call changes.
 */
public final class AppOptionsProvider {
    public final ItemFactory itemFactory;
    public final AppLauncher appLauncher;
    public final AppSettings appSettings;
    public final EventQueue eventQueue;
    public final FavoritesStore favoritesStore;
    public final BlacklistStore blacklistStore;
    public final CategoryStore categoryStore;
    public final FavoriteChecker favoriteChecker;
    public final UserProfile userProfile;
    public final WidgetHost widgetHost;
    public final IconManager iconManager;
    public final LauncherSettings launcherSettings;
    public final UsageAccessChecker usageAccess;
    public final Environment environment;
    public final LauncherHandler handler;
    public final LauncherController launcherController;
    public final SharedPreferences preferences;
    public final LauncherScope scope;
    public final Context context;
    public final PackageState packageState;
    public final Clock clock;
    public final Analytics analytics;
    public final ActionDependencies actionDependencies;
    public final AppLogger logger;
    public final FavoritesFilter favoritesFilter;
    public final BlacklistFilter blacklistFilter;
    public final SuggestionsFilter suggestionsFilter;
    public final SuggestionCandidatesFilter suggestionCandidatesFilter;
    public final MediaAppsFilter mediaAppsFilter;
    public final OptionItemFactory optionItemFactory;
    public final WidgetSource widgetSource;
    /**
     * Read once from the widget source at construction and never refreshed by this class.
     */
    public final ListItem widgetSourceItem;
    /**
     * Built on first read by an OptionsInitializer that holds this provider and a selector: 1 for
     * this shortcut set, 0 for the app set below.
     */
    public final LazyValue shortcutOptionsLazy;
    public final LazyValue appOptionsLazy;

    /**
     * Takes the concrete FavoritesStoreImpl but stores it under the FavoritesStore field type; the
     * widget source is not passed in but read from appSettings.
     */
    public AppOptionsProvider(ItemFactory itemFactory, AppLauncher appLauncher, AppSettings appSettings, EventQueue eventQueue,
                              FavoritesStoreImpl favoritesStore, BlacklistStore blacklistStore, CategoryStore categoryStore, FavoriteChecker favoriteChecker,
                              UserProfile userProfile, WidgetHost widgetHost, IconManager iconManager, LauncherSettings launcherSettings, UsageAccessChecker usageAccess,
                              Environment environment, LauncherHandler handler, LauncherController launcherController, SharedPreferences preferences, LauncherScope scope,
                              Context context, PackageState packageState, Clock clock, Analytics analytics, ActionDependencies actionDependencies, AppLogger logger,
                              FavoritesFilter favoritesFilter, BlacklistFilter blacklistFilter, SuggestionsFilter suggestionsFilter,
                              SuggestionCandidatesFilter suggestionCandidatesFilter, MediaAppsFilter mediaAppsFilter, OptionItemFactory optionItemFactory) {
        this.itemFactory = itemFactory;
        this.appLauncher = appLauncher;
        this.appSettings = appSettings;
        this.eventQueue = eventQueue;
        this.favoritesStore = favoritesStore;
        this.blacklistStore = blacklistStore;
        this.categoryStore = categoryStore;
        this.favoriteChecker = favoriteChecker;
        this.userProfile = userProfile;
        this.widgetHost = widgetHost;
        this.iconManager = iconManager;
        this.launcherSettings = launcherSettings;
        this.usageAccess = usageAccess;
        this.environment = environment;
        this.handler = handler;
        this.launcherController = launcherController;
        this.preferences = preferences;
        this.scope = scope;
        this.context = context;
        this.packageState = packageState;
        this.clock = clock;
        this.analytics = analytics;
        this.actionDependencies = actionDependencies;
        this.logger = logger;
        this.favoritesFilter = favoritesFilter;
        this.blacklistFilter = blacklistFilter;
        this.suggestionsFilter = suggestionsFilter;
        this.suggestionCandidatesFilter = suggestionCandidatesFilter;
        this.mediaAppsFilter = mediaAppsFilter;
        this.optionItemFactory = optionItemFactory;
        // appSettings and its widgetSource must already be set, because the next line calls
        // getItem on it right away and a null source would throw here.
        this.widgetSource = appSettings.widgetSource;
        this.widgetSourceItem = widgetSource.getItem();
        // 3 selects the unsynchronized lazy mode
        this.shortcutOptionsLazy = KotlinHelpers.lazy(3, new OptionsInitializer(this, 1));
        this.appOptionsLazy = KotlinHelpers.lazy(3, new OptionsInitializer(this, 0));
    }

    public final void onEvent(ClickEvent event) {
        // A USAGE_STATS event without usage access is handed to the environment instead of the
        // event queue
        if (event.type != AppOption.USAGE_STATS.ordinal() || usageAccess.isGranted()) {
            // The click action gets the feature flags, environment and resources from
            // actionDependencies, not from this provider's own environment field.
            eventQueue.post(new ClickAction(event, actionDependencies.featureFlags, actionDependencies.environment, actionDependencies.resources));
        } else {
            // The cast assumes the injected Environment is EnvironmentImpl; any other
            // implementation makes this branch throw ClassCastException.
            EnvironmentImpl environment = (EnvironmentImpl) this.environment;
            // Runs an EnvironmentTask with selector 1 on the environment's own handler instead of
            // on the caller's thread.
            Threads.post(environment.handler, new EnvironmentTask(environment, 1));
        }
    }

    /**
     * Accepts only the three pop-up edit locations and throws IllegalArgumentException for any
     * other. The title is formatted from pop_up_edit with the item's label and passed as a ready
     * string, so the title resource argument stays 0. collectOptions, for example, calls this with
     * EDIT_POP_UP_EXPANDED.
     */
    public final OptionItem createEditPopUpOption(AppOption location, ListItem itemInfo) {
        if (!KotlinHelpers.setOf(new AppOption[]{AppOption.EDIT_POP_UP_PROMINENT, AppOption.EDIT_POP_UP_EXPANDED, AppOption.EDIT_PARENT_POP_UP}).contains(location)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return OptionItemFactory.createAction(optionItemFactory, location, R.drawable.ic_pop_up, 0, context.getString(R.string.pop_up_edit, itemInfo.label), 0, null, 0, 1004);
    }

    /**
     * Each case passes the option type, an icon, a title resource, no preformatted title, an
     * optional summary resource and a trailing int. The four cases with a summary pass 980 as the
     * trailing value; the rest pass 0 for the summary and 1012.
     */
    public final OptionItem createOption(AppOption optionType) {
        // Any constant not listed throws SwitchCaseException, so options built elsewhere must never
        // be routed here.
        switch (optionType) {
            case INSTALL:
                return OptionItemFactory.createAction(optionItemFactory, optionType, R.drawable.ic_download, R.string.app_options_install, null, 0, null, 0, 1012);
            case EDIT_ICON_OR_NAME:
                return OptionItemFactory.createAction(optionItemFactory, optionType, R.drawable.ic_edit_24dp, R.string.app_options_edit_icon_or_name, null, 0, null, 0, 1012);
            case SUGGESTIONS_REMOVE:
                return OptionItemFactory.createAction(optionItemFactory, optionType, R.drawable.ic_block_white_24dp, R.string.app_options_suggestion_remove, null, R.string.app_options_suggestion_remove_summary, null, 0, 980);
            case SUGGESTIONS_ADD:
                return OptionItemFactory.createAction(optionItemFactory, optionType, R.drawable.ic_done_24dp, R.string.app_options_suggestions_add, null, R.string.app_options_suggestions_add_summary_v2, null, 0, 980);
            case BLACKLIST_REMOVE:
                return OptionItemFactory.createAction(optionItemFactory, optionType, R.drawable.ic_visibility_24dp, R.string.app_options_blacklist_remove, null, R.string.app_options_blacklist_remove_summary, null, 0, 980);
            case FAVORITES_ADD:
                return OptionItemFactory.createAction(optionItemFactory, optionType, R.drawable.ic_star, R.string.app_options_favorite, null, 0, null, 0, 1012);
            case FAVORITES_ADD_FROM_BLACKLIST:
                return OptionItemFactory.createAction(optionItemFactory, optionType, R.drawable.ic_star, R.string.app_options_favorite, null, R.string.app_options_favorite_from_blacklist_summary, null, 0, 980);
            case FAVORITES_EDIT:
                return OptionItemFactory.createAction(optionItemFactory, optionType, R.drawable.ic_star, R.string.app_options_edit_favorites, null, 0, null, 0, 1012);
            case APP_INFO:
                return OptionItemFactory.createAction(optionItemFactory, optionType, R.drawable.ic_info_24dp, R.string.app_options_info, null, 0, null, 0, 1012);
            case USAGE_STATS:
                return OptionItemFactory.createAction(optionItemFactory, optionType, R.drawable.ic_hourglass_24dp, R.string.app_options_show_usage_stats, null, 0, null, 0, 1012);
            case ADD_TO_CATEGORY:
                return OptionItemFactory.createAction(optionItemFactory, optionType, R.drawable.ic_category, R.string.app_options_add_to_category, null, 0, null, 0, 1012);
            case BLACKLIST_ADD:
                return OptionItemFactory.createAction(optionItemFactory, optionType, R.drawable.ic_eye_crossed_24dp, R.string.app_options_app_list_blacklist_add, null, 0, null, 0, 1012);
            case MEDIA:
                return OptionItemFactory.createAction(optionItemFactory, optionType, R.drawable.ic_music_note_24dp, R.string.app_options_music, null, 0, null, 0, 1012);
            // Uses the same icon and title as EDIT_ICON_OR_NAME; only the option type differs,
            // which is what lets click handling tell the two apart.
            case SHORTCUT_EDIT_ICON_OR_NAME:
                return OptionItemFactory.createAction(optionItemFactory, optionType, R.drawable.ic_edit_24dp, R.string.app_options_edit_icon_or_name, null, 0, null, 0, 1012);
            // Looks the same as BLACKLIST_ADD; the separate constant keeps the two click paths
            // distinct.
            case BLACKLIST_ADD_ADVANCED:
                return OptionItemFactory.createAction(optionItemFactory, optionType, R.drawable.ic_eye_crossed_24dp, R.string.app_options_app_list_blacklist_add, null, 0, null, 0, 1012);
            case SETTINGS:
                return OptionItemFactory.createAction(optionItemFactory, optionType, R.drawable.settings_gear, R.string.pref_title, null, 0, null, 0, 1012);
            case UNINSTALL:
                return OptionItemFactory.createAction(optionItemFactory, optionType, R.drawable.ic_delete_24dp, R.string.app_options_uninstall, null, 0, null, 0, 1012);
            case REMOVE_UNINSTALLED:
                return OptionItemFactory.createAction(optionItemFactory, optionType, R.drawable.ic_clear_24dp, R.string.app_options_remove, null, 0, null, 0, 1012);
            case WIDGET_MOVE_AND_RESIZE:
                return OptionItemFactory.createAction(optionItemFactory, optionType, R.drawable.ic_crop_24dp, R.string.app_options_widget_move_and_resize, null, 0, null, 0, 1012);
            case WIDGET_RESIZE:
                return OptionItemFactory.createAction(optionItemFactory, optionType, R.drawable.ic_crop_24dp, R.string.app_options_widget_resize, null, 0, null, 0, 1012);
            case WIDGET_RECONFIGURE:
                return OptionItemFactory.createAction(optionItemFactory, optionType, R.drawable.ic_edit_24dp, R.string.pref_custom_widget_reconfigure, null, 0, null, 0, 1012);
            case WIDGET_REPLACE_CLOCK:
                return OptionItemFactory.createAction(optionItemFactory, optionType, R.drawable.ic_autorenew_24dp, R.string.widget_replace_clock, null, 0, null, 0, 1012);
            case WIDGET_FILL_SCREEN:
                return OptionItemFactory.createAction(optionItemFactory, optionType, R.drawable.ic_double_arrow_horizontal_24dp, R.string.app_options_widget_fill_screen, null, 0, null, 0, 1012);
            case WIDGET_ADD:
                return OptionItemFactory.createAction(optionItemFactory, optionType, R.drawable.ic_add_24dp, R.string.pref_custom_widget_add, null, 0, null, 0, 1012);
            // WIDGET_REMOVE and SHORTCUT_REMOVE share the same delete entry.
            case WIDGET_REMOVE:
            case SHORTCUT_REMOVE:
                return OptionItemFactory.createAction(optionItemFactory, optionType, R.drawable.ic_delete_24dp, R.string.app_options_remove, null, 0, null, 0, 1012);
            // Shares the star icon and favorite title with FAVORITES_ADD but carries its own
            // option type.
            case SHORTCUT_FAVORITE:
                return OptionItemFactory.createAction(optionItemFactory, optionType, R.drawable.ic_star, R.string.app_options_favorite, null, 0, null, 0, 1012);
            case SHORTCUT_ADD:
                return OptionItemFactory.createAction(optionItemFactory, optionType, R.drawable.ic_alphabet_24dp, R.string.app_options_shortcut_add, null, 0, null, 0, 1012);
            case SHORTCUT_BLACKLIST_ADD:
                return OptionItemFactory.createAction(optionItemFactory, optionType, R.drawable.ic_delete_24dp, R.string.app_options_app_list_blacklist_add_shortcut, null, 0, null, 0, 1012);
            // NO_UNINSTALL, CALENDAR_LAUNCH_TIP and the pop-up edit locations reach this default,
            // which is why collectOptions and createEditPopUpOption build those entries
            // themselves.
            default:
                throw new SwitchCaseException(optionType);
        }
    }

    /**
     * Appends to the given list without clearing it, so entries already there stay in front, and
     * the order of the steps below is the order of the result. An item that is not installed gets
     * only INSTALL followed by REMOVE_UNINSTALLED.
     */
    public final void collectOptions(ListItem item, ArrayList result) {
        if (item.isInstalled()) {
            // True only when the suggestion checker is that specific implementation; this later
            // decides whether SUGGESTIONS_REMOVE can appear.
            boolean isSuggestionEnabled = this.appSettings.suggestionAddChecker instanceof SuggestionAddCheckerImpl;
            // The cast assumes the injected PackageState is PackageStateImpl; favorites,
            // blacklist, suggestions, candidates and media apps are all read from this one state
            // object.
            PackageStateImpl state = (PackageStateImpl) this.packageState;
            boolean isFavorite = state.favorites.contains(item);
            boolean isBlacklisted = state.blacklist.contains(item);
            // Only an AppItem can be a system app; every other item type counts as false.
            boolean isSystemApp = (item instanceof AppItem) && ((AppItem) item).systemApp;

            // APP_INFO is the first entry whenever the item reports app info.
            if (item.hasAppInfo()) {
                ((ArrayList) result).add(createOption(AppOption.APP_INFO));
            }

            if (item instanceof AppItem) {
                // A system app gets an entry with an explanatory summary under NO_UNINSTALL in
                // place of UNINSTALL; other apps get UNINSTALL.
                if (isSystemApp) {
                    ((ArrayList) result).add(OptionItemFactory.createAction(this.optionItemFactory, AppOption.NO_UNINSTALL, 0, 0, null, R.string.app_options_system_app_explanation, null, 4, 222));
                } else {
                    ((ArrayList) result).add(createOption(AppOption.UNINSTALL));
                }

                // The tip entry appears only when bit 16384 of the app's flags is set. It is built
                // directly because createOption has no case for CALENDAR_LAUNCH_TIP.
                if ((((AppItem) item).flags & 16384) == 16384) {
                    ((ArrayList) result).add(OptionItemFactory.createAction(this.optionItemFactory, AppOption.CALENDAR_LAUNCH_TIP, 0, 0, null, R.string.pref_calendar_agenda_launch_tip_long, null, 4, 222));
                }
            }

            // The edit entry is skipped only for widget items that ShortcutUtils reports as
            // shortcuts; every non-widget item gets it.
            if (!(item instanceof WidgetItem) || !ShortcutUtils.isShortcut((WidgetItem) item)) {
                ((ArrayList) result).add(createOption(AppOption.EDIT_ICON_OR_NAME));
            }

            // Exactly one blacklist entry per app, and none for other item types. A blacklisted
            // app gets BLACKLIST_REMOVE even if it is a system app; a system app that is not
            // blacklisted gets BLACKLIST_ADD; any other app gets BLACKLIST_ADD_ADVANCED.
            if (item instanceof AppItem) {
                if (isBlacklisted) {
                    ((ArrayList) result).add(createOption(AppOption.BLACKLIST_REMOVE));
                } else if (isSystemApp) {
                    ((ArrayList) result).add(createOption(AppOption.BLACKLIST_ADD));
                } else {
                    ((ArrayList) result).add(createOption(AppOption.BLACKLIST_ADD_ADVANCED));
                }
            }

            // Added only for apps whose usage-stats intent value is non-null; onEvent later checks
            // usage access when this entry is clicked.
            if ((item instanceof AppItem) && ((AppItem) item).usageStatsIntent.getValue() != null) {
                ((ArrayList) result).add(createOption(AppOption.USAGE_STATS));
            }

            // A missing preference reads as true, so suggestion entries appear unless the setting
            // is explicitly off. Membership in the candidates wins: a candidate gets
            // SUGGESTIONS_ADD. Otherwise SUGGESTIONS_REMOVE needs the checker implementation, a
            // non-favorite and membership in the suggestions.
            if (this.preferences.getBoolean("dralalio.launcher.key.SHOW_MOST_USED_APPS", true)) {
                if (state.suggestionCandidates.contains(item)) {
                    ((ArrayList) result).add(createOption(AppOption.SUGGESTIONS_ADD));
                } else if (isSuggestionEnabled && !isFavorite && state.suggestions.contains(item)) {
                    ((ArrayList) result).add(createOption(AppOption.SUGGESTIONS_REMOVE));
                }
            }

            // Exactly one favorites entry is added. Favorite status wins over blacklisting, so an
            // app that is both favorite and blacklisted gets FAVORITES_EDIT.
            if (isFavorite) {
                ((ArrayList) result).add(createOption(AppOption.FAVORITES_EDIT));
            } else if (isBlacklisted) {
                ((ArrayList) result).add(createOption(AppOption.FAVORITES_ADD_FROM_BLACKLIST));
            } else {
                ((ArrayList) result).add(createOption(AppOption.FAVORITES_ADD));
            }

            // Uses the same shortcut test as the edit entry above, and also skips the pop-up edit
            // entry whenever the widget source is a PluginWidgetSource.
            if (!(item instanceof WidgetItem) || !ShortcutUtils.isShortcut((WidgetItem) item)) {
                if (!(this.widgetSource instanceof PluginWidgetSource)) {
                    ((ArrayList) result).add(createEditPopUpOption(AppOption.EDIT_POP_UP_EXPANDED, item));
                }
            }

            // Being listed as a media app counts only while usage access is granted. Non-app items
            // use flags 0, so for them only isMedia can add the entry.
            boolean isMedia = state.mediaApps.contains(item) && this.usageAccess.isGranted();
            long appItemFlags = (item instanceof AppItem) ? ((AppItem) item).flags : 0L;
            // Bit 16 of the flags alone also adds the media entry. For example, an app with flags
            // 16 that is not in mediaApps still gets a MediaOption, with false as its last
            // argument.
            boolean isDeveloperEnabled = (appItemFlags & 16) == 16;
            if (isMedia || isDeveloperEnabled) {
                AppOption option = AppOption.MEDIA;
                switch (option) {
                    case MEDIA:
                        // Each MediaOption takes the shared counter's current value and advances
                        // it, so repeated calls yield distinct ids.
                        long idGen = IdGenerator.counter.getAndIncrement();
                        // The icon, title and summary are loaded from this provider's context
                        // rather than through the option item factory.
                        Context context = this.context;
                        ((ArrayList) result).add(new MediaOption(idGen, DrawableLoader.load(context, R.drawable.ic_music_note_24dp), context.getText(R.string.app_options_music), context.getText(R.string.app_options_music_summary), isMedia));
                        break;
                    default:
                        throw new SwitchCaseException(option);
                }
            }

            ((ArrayList) result).add(createOption(AppOption.ADD_TO_CATEGORY));
        } else {
            ((ArrayList) result).add(createOption(AppOption.INSTALL));
            ((ArrayList) result).add(createOption(AppOption.REMOVE_UNINSTALLED));
        }
    }
}
