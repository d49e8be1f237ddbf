/*
 * Robolectric tests of the app options menu. They check which entries collectOptions emits, and in
 * what order, for installed, system, blacklisted, favourite, widget and uninstalled items. They
 * also cover how createOption and createEditPopUpOption build single entries, how click events are
 * routed, and how the shortcuts loader finds a plugin item. Most tests build a provider over this
 * test's own sets, preferences and posted list, so they control package state by adding items to
 * sets. One test uses the application's bound provider instead. kinds reduces the output to
 * comparable values.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import dralalio.launcher.LauncherApplication;
import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppOptionsProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A private preferences file named "options" is passed to every provider built here; the
     * suggestion-toggle key is written into it.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("options", Context.MODE_PRIVATE);
    /**
     * Receives whatever the provider posts, so the click test can read the resulting actions in
     * order.
     */
    private final List<Object> posted = new ArrayList<>();
    /**
     * Given to PackageStateImpl in this order. Adding an item to one of these sets makes it count
     * as installed-known, favourite, blacklisted, suggested, a suggestion candidate or a media
     * app.
     */
    private final HashSet<Object> items = new HashSet<>(), favorites = new HashSet<>(), blacklist = new HashSet<>(),
            suggestions = new HashSet<>(), candidates = new HashSet<>(), media = new HashSet<>();
    private final EnvironmentImpl environment = new EnvironmentImpl(app);
    private final ActionDependencies actionDependencies = new ActionDependencies(new FeatureFlags(), environment, new ActionContext());

    /**
     * Only the widget source and the suggestion checker vary between callers; every other
     * dependency is fixed. posted::add is the provider's posting callback.
     */
    private AppOptionsProvider provider(WidgetSource source, Object suggestionChecker) {
        return new AppOptionsProvider(new ItemFactory(), null, new AppSettings(source, suggestionChecker), posted::add,
                new FavoritesStoreImpl(), new BlacklistStore(), new CategoryStore(), new FavoriteChecker(), null, new WidgetHost(),
                new IconManager(), new LauncherSettings(4), new UsageAccessChecker(app), environment, new LauncherHandler(),
                new LauncherController(), prefs, new LauncherScope(), app,
                new PackageStateImpl(items, favorites, blacklist, suggestions, candidates, media), null, null, actionDependencies,
                new AppLogger(), new FavoritesFilter(), new BlacklistFilter(), new SuggestionsFilter(), new SuggestionCandidatesFilter(),
                new MediaAppsFilter(), new OptionItemFactory(app));
    }

    /**
     * The default uses a plain WidgetSource and the impl suggestion checker, which the removal
     * case needs.
     */
    private AppOptionsProvider provider() {
        return provider(new WidgetSource(null), new SuggestionAddCheckerImpl());
    }

    /**
     * Every item has component com.example/com.example.Main and label "Maps". The usage-stats
     * intent is wrapped in an already-computed lazy, and null means the item has no such intent.
     */
    private static AppItem app(boolean installed, long flags, boolean system, Intent usageStats) {
        return new AppItem(new ComponentName("com.example", "com.example.Main"), "Maps", installed, flags, system, LazyKt.lazyOf(usageStats), null);
    }

    /**
     * An OptionItem becomes its AppOption; any other entry becomes its class, so a MediaOption
     * appears as MediaOption.class.
     */
    private static List<Object> kinds(List<Object> options) {
        List<Object> kinds = new ArrayList<>();
        for (Object option : options) {
            kinds.add(option instanceof OptionItem ? ((OptionItem) option).option : option.getClass());
        }
        return kinds;
    }

    /**
     * collectOptions appends to the list it is given, so each call starts from a fresh list.
     */
    private List<Object> collect(AppOptionsProvider provider, ListItem item) {
        ArrayList<Object> result = new ArrayList<>();
        provider.collectOptions(item, result);
        return result;
    }

    /**
     * Sets the usage-stats app-op for this app's uid through the shadow: MODE_ALLOWED grants usage
     * access, MODE_IGNORED denies it.
     */
    private void setUsageAccess(int mode) {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    @Test
    public void installedAppGetsEveryBlockInMenuOrder() {
        // bit 14 adds the calendar tip, bit 4 the media entry without being a media app
        AppItem item = app(true, (1 << 14) | (1 << 4), false, new Intent());
        // Uses the container's bound package state and provider, not provider(), so the candidate
        // must be added to that bound state.
        BindingScope container = ((LauncherApplication) app).container;
        ((PackageStateImpl) AppBindings.get(container, PackageState.class)).suggestionCandidates.add(item);
        List<Object> options = collect((AppOptionsProvider) AppBindings.get(container, AppOptionsProvider.class), item);
        assertEquals(Arrays.asList(AppOption.APP_INFO, AppOption.UNINSTALL, AppOption.CALENDAR_LAUNCH_TIP, AppOption.EDIT_ICON_OR_NAME,
                AppOption.BLACKLIST_ADD_ADVANCED, AppOption.USAGE_STATS, AppOption.SUGGESTIONS_ADD, AppOption.FAVORITES_ADD,
                AppOption.EDIT_POP_UP_EXPANDED, MediaOption.class, AppOption.ADD_TO_CATEGORY), kinds(options));
        // Index 2 is the calendar tip, which is expected to carry style 4 and the long tip text as
        // summary.
        OptionItem tip = (OptionItem) options.get(2);
        assertEquals(4, tip.style);
        assertEquals(app.getText(R.string.pref_calendar_agenda_launch_tip_long), tip.summary);
        // Index 8 is the pop-up edit entry, whose title is formatted with the item's label.
        assertEquals(app.getString(R.string.pop_up_edit, "Maps"), ((OptionItem) options.get(8)).title.toString());
        // The item is not in the media set, so the media entry is inactive.
        assertEquals(false, ((MediaOption) options.get(9)).active);
    }

    @Test
    public void systemBlacklistedAndFavoriteRules() {
        AppItem item = app(true, 0, true, null);
        blacklist.add(item);
        suggestions.add(item);
        media.add(item);
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        // System, blacklisted, suggested and media, with usage access granted.
        List<Object> options = collect(provider(), item);
        // no usage-stats entry without its intent; removal of a suggestion needs the impl checker
        assertEquals(Arrays.asList(AppOption.APP_INFO, AppOption.NO_UNINSTALL, AppOption.EDIT_ICON_OR_NAME, AppOption.BLACKLIST_REMOVE,
                AppOption.SUGGESTIONS_REMOVE, AppOption.FAVORITES_ADD_FROM_BLACKLIST, AppOption.EDIT_POP_UP_EXPANDED,
                MediaOption.class, AppOption.ADD_TO_CATEGORY), kinds(options));
        // The system app gets NO_UNINSTALL with an explanation as summary, and the blacklisted
        // item gets a removal summary.
        assertEquals(app.getText(R.string.app_options_system_app_explanation), ((OptionItem) options.get(1)).summary);
        assertEquals(app.getText(R.string.app_options_blacklist_remove_summary), ((OptionItem) options.get(3)).summary);
        // With usage access allowed and the item in the media set, the media entry is active.
        assertTrue(((MediaOption) options.get(7)).active);

        // a favourite gets no suggestion removal and the edit-favourites entry; media needs usage access
        favorites.add(item);
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        List<Object> favorite = kinds(collect(provider(), item));
        assertEquals(Arrays.asList(AppOption.APP_INFO, AppOption.NO_UNINSTALL, AppOption.EDIT_ICON_OR_NAME, AppOption.BLACKLIST_REMOVE,
                AppOption.FAVORITES_EDIT, AppOption.EDIT_POP_UP_EXPANDED, AppOption.ADD_TO_CATEGORY), favorite);

        // without the impl checker, and with suggestions turned off, no suggestion entries
        favorites.clear();
        // A plain Object is not the impl checker, so suggestion removal is not offered.
        assertTrue(!kinds(collect(provider(new WidgetSource(null), new Object()), item)).contains(AppOption.SUGGESTIONS_REMOVE));
        candidates.add(item);
        // commit writes synchronously, so the next provider reads the key as false. With it off,
        // no suggestion is offered even for a candidate.
        prefs.edit().putBoolean("dralalio.launcher.key.SHOW_MOST_USED_APPS", false).commit();
        assertTrue(!kinds(collect(provider(), item)).contains(AppOption.SUGGESTIONS_ADD));
    }

    @Test
    public void widgetsAndUninstalledItems() {
        // a shortcut widget gets neither the edit entry nor the pop-up entry
        assertEquals(Arrays.asList(AppOption.FAVORITES_ADD, AppOption.ADD_TO_CATEGORY),
                kinds(collect(provider(), new WidgetItem("Clock", true))));
        // another widget gets both, unless the widget source is a plugin
        assertEquals(Arrays.asList(AppOption.EDIT_ICON_OR_NAME, AppOption.FAVORITES_ADD, AppOption.EDIT_POP_UP_EXPANDED, AppOption.ADD_TO_CATEGORY),
                kinds(collect(provider(), new WidgetItem("Clock", false))));
        assertEquals(Arrays.asList(AppOption.EDIT_ICON_OR_NAME, AppOption.FAVORITES_ADD, AppOption.ADD_TO_CATEGORY),
                kinds(collect(provider(new PluginWidgetSource(null), null), new WidgetItem("Clock", false))));
        // An uninstalled app gets only the install entry and the entry that removes it.
        assertEquals(Arrays.asList(AppOption.INSTALL, AppOption.REMOVE_UNINSTALLED),
                kinds(collect(provider(), app(false, 0, false, new Intent()))));
    }

    @Test
    public void createOptionMapsEveryCasedOrdinalAndThrowsForTheRest() {
        AppOptionsProvider provider = provider();
        // Ordinals are pinned because the uncased list below is written as ordinals; 39 as the
        // last index means 40 values.
        assertEquals(1, AppOption.INSTALL.ordinal());
        assertEquals(10, AppOption.APP_INFO.ordinal());
        assertEquals(39, AppOption.values().length - 1);
        List<Integer> uncased = Arrays.asList(0, 2, 3, 14, 30, 31, 32, 33, 34, 35, 38);
        // Each option must either return an item carrying that same option and not be in the
        // uncased list, or throw SwitchCaseException and be in it.
        for (AppOption option : AppOption.values()) {
            try {
                OptionItem item = provider.createOption(option);
                assertSame(option, item.option);
                assertTrue(option.name(), !uncased.contains(option.ordinal()));
            } catch (SwitchCaseException e) {
                assertTrue(option.name(), uncased.contains(option.ordinal()));
            }
        }
        OptionItem remove = provider.createOption(AppOption.SUGGESTIONS_REMOVE);
        assertEquals(R.drawable.ic_block_white_24dp, remove.iconRes);
        assertEquals(app.getText(R.string.app_options_suggestion_remove), remove.title);
        assertEquals(app.getText(R.string.app_options_suggestion_remove_summary), remove.summary);
        assertEquals(app.getText(R.string.pref_title), provider.createOption(AppOption.SETTINGS).title);
        // INSTALL is built without a summary.
        assertNull(provider.createOption(AppOption.INSTALL).summary);
    }

    @Test
    public void editPopUpOptionTakesOnlyThePopUpLocations() {
        AppOptionsProvider provider = provider();
        // Each of the three pop-up locations gives the same title and icon; any other option
        // throws IllegalArgumentException.
        for (AppOption location : new AppOption[]{AppOption.EDIT_POP_UP_PROMINENT, AppOption.EDIT_POP_UP_EXPANDED, AppOption.EDIT_PARENT_POP_UP}) {
            OptionItem item = provider.createEditPopUpOption(location, new WidgetItem("Clock", false));
            assertEquals(app.getString(R.string.pop_up_edit, "Clock"), item.title.toString());
            assertEquals(R.drawable.ic_pop_up, item.iconRes);
        }
        try {
            provider.createEditPopUpOption(AppOption.APP_INFO, new WidgetItem("Clock", false));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void clicksGoToTheQueueExceptUsageStatsWithoutAccess() {
        AppOptionsProvider provider = provider();
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        // The event the test calls usage. Without usage access nothing is posted; the provider
        // instead opens the usage-access settings screen, which only shows once the main looper
        // has been idled.
        ClickEvent usage = new ClickEvent(11, null);
        provider.onEvent(usage);
        assertTrue(posted.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        ClickEvent other = new ClickEvent(7, null);
        // The other event is posted while access is still denied. The usage event is posted once
        // access is granted, so both land in posted in that order.
        provider.onEvent(other);
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        provider.onEvent(usage);
        assertEquals(2, posted.size());
        ClickAction action = (ClickAction) posted.get(0);
        assertSame(other, action.event);
        // Each ClickAction carries the original event and the provider's environment.
        assertSame(environment, action.environment);
        assertSame(usage, ((ClickAction) posted.get(1)).event);
    }

    @Test
    public void shortcutsLoaderResolvesThePluginItemThroughThePackageState() throws Exception {
        WidgetItem item = new WidgetItem("Weather", false);
        AppOptionsProvider provider = provider(new PluginWidgetSource(item), null);
        // The plugin source names the item, but the loader returns null until the item is in the
        // items set, and then returns that same instance.
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ShortcutsLoader(provider, null)));
        items.add(item);
        assertSame(item, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ShortcutsLoader(provider, null)));
    }
}
