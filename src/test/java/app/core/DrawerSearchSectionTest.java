/*
 * Exercises the app drawer's search section and the coroutine helpers around it, under
 * Robolectric, against the section the app container builds. The helper `section` seeds action
 * labels, binds this test's host and actions, fills the app store and then resolves the section.
 * `load` drives the suspending `loadItems` to completion, and the tests read back the produced
 * rows. Other tests cover whole-word text matching, reloading an item owner off the calling
 * thread, and showing a dialog only after its preparer has run.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dralalio.launcher.LauncherApplication;
import dralalio.launcher.dialog.DialogManagerImpl;

import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DrawerSearchSectionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final BindingScope container = ((LauncherApplication) app).container;
    /**
     * Read from the container, so settings written here reach any section resolved afterwards.
     */
    private final SharedPreferences settings = (SharedPreferences) AppBindings.get(container, SharedPreferences.class);
    private final ShortcutComponentC host = new ShortcutComponentC();
    private final ActionContext actions = new ActionContext();
    /**
     * Counts runs of the Runnable handed to the container in `section`, so the tests can see each
     * time the FAB action fires.
     */
    private int fabRuns;

    /**
     * Must run before anything reads the section: the labels, the host and actions binding, and
     * the store items all have to be in place when `resolve` builds it. Labels are keyed by
     * number, and the numbers decide where each action row lands.
     */
    private DrawerSearchSection section(List<Object> items) {
        actions.labels.put(20, "twenty");
        actions.labels.put(21, "twenty-one");
        actions.labels.put(24, "twenty-four");
        // the app's section, over this test's host and labels and the app store's items
        AppBindings.put(container, host, actions);
        ((AppModule) AppBindings.get(container, AppModule.class)).appStore.addAll(items);
        // The Runnable is the section's FAB action; each run bumps `fabRuns`.
        return (DrawerSearchSection) container.resolve(null, ClassKeyUtil.keyOf(DrawerSearchSection.class), (Runnable) () -> fabRuns++);
    }

    private static LoadedItems load(DrawerSearchSection section) throws Exception {
        // Blocks the test thread until the suspending load finishes and returns its `LoadedItems`.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> section.loadItems(continuation));
    }

    private static Object value(Object row) {
        return ((AppEntry) row).getValue();
    }

    @Test
    public void loadItemsPutsSearchEntryHeaderRowsAndActions() throws Exception {
        DrawerSearchSection section = section(Arrays.asList("Google Maps", "mail"));
        // Building the section registers it as a listener on the host, so host changes such as
        // search visibility reach it.
        assertTrue(host.listeners.contains(section));
        assertNotNull(section.getSearchIcon());
        assertTrue(section.shouldTintBackground());

        LoadedItems loaded = load(section);
        List<Object> rows = loaded.getItems();
        // Row 0 is the search entry, marked by position -1, and row 1 is the header, which shares
        // the adapter's item mapper.
        assertEquals(DrawerEntry.class, rows.get(0).getClass());
        assertEquals(-1, ((DrawerEntry) rows.get(0)).getPosition());
        assertSame(((ItemAdapter) section.getAdapter()).getItemMapper(), ((HeaderItem) rows.get(1)).mapper);
        // Store items keep their insertion order ahead of the action rows. With search hidden,
        // only actions 24 and 21 appear, in that order, and action 20 is left out.
        assertEquals(Arrays.asList("Google Maps", "mail", "twenty-four", "twenty-one"),
                Arrays.asList(value(rows.get(2)), value(rows.get(3)), value(rows.get(4)), value(rows.get(5))));
        assertEquals(6, rows.size());
        assertNull(((AppEntry) rows.get(2)).getTrailingItem());
        // Only action rows carry a trailing item, labelled with the app name string.
        assertEquals(app.getString(dralalio.launcher.R.string.niagara_launcher), ((AppEntry) rows.get(4)).getTrailingItem().getLabel());
        // With six rows, the reported index is 5.
        assertEquals(5, loaded.getIndex());
        // nothing observes the live data yet, so only the state holds the rows
        assertSame(rows, section.itemsState().getItems());
        assertNull(section.itemsState().getLiveData().getValue());

        // with search shown, entry 20 comes before 24 and 21, and an observer gets the rows
        host.isSearchVisible = true;
        List<Object> seen = new ArrayList<>();
        Observer<List<Object>> observer = seen::add;
        section.itemsState().getLiveData().observeForever(observer);
        // The observer is attached before this load, so the new rows are pushed to it as well as
        // kept in the state.
        List<Object> shown = load(section).getItems();
        assertEquals(Arrays.asList("twenty", "twenty-four", "twenty-one"),
                Arrays.asList(value(shown.get(4)), value(shown.get(5)), value(shown.get(6))));
        // Exactly one emission, and it is the same list the load returned.
        assertEquals(Arrays.asList((Object) shown), seen);

        // a query keeps the labels that hold it as a whole word, whatever the case
        SearchState.query = "maps";
        shown = load(section).getItems();
        // "mail" drops out, so the store rows shrink to one and the action rows move up to index
        // 3.
        assertEquals(Arrays.asList("Google Maps", "twenty"), Arrays.asList(value(shown.get(2)), value(shown.get(3))));
    }

    @Test
    public void hiddenToolbarHasNoSearchIconAndFabRunsTheAction() {
        // The settings are committed before `section` is called because the section reads them
        // when it is built. A toolbar flag of true removes the search icon, and the tint key set
        // to false turns background tint off.
        settings.edit().putBoolean("KEY_TOOLBAR", true).putBoolean("dralalio.launcher.key.TINT_ALL_APPS_AND_SEARCH_BACKGROUND", false).commit();
        DrawerSearchSection section = section(new ArrayList<>());
        assertNull(section.getSearchIcon());
        assertFalse(section.shouldTintBackground());
        // Hiding the toolbar icon leaves search itself enabled.
        assertTrue(section.isSearchEnabled());
        FloatingActionButton fab = new FloatingActionButton(new android.view.ContextThemeWrapper(app, dralalio.launcher.R.style.SettingsTheme));
        section.onFabClick(fab);
        // A FAB scroll with a delta of 3 returns true and runs the action too, so one click plus
        // one scroll gives `fabRuns` of 2.
        assertTrue(section.onFabScroll(fab, 3f));
        assertEquals(2, fabRuns);
    }

    @Test
    public void textMatchNeedsAWholeWord() {
        // Holds when the query sits at the start and is followed by a space, or at the end and is
        // preceded by a space.
        assertTrue(new TextMatch(new SearchItem("google maps"), 0, "maps").wholeWordMatch);
        assertTrue(new TextMatch(new SearchItem("maps app"), 0, "maps").wholeWordMatch);
        // Letters touching the query on either side, as in "mapsy" or "xmaps", make it no whole
        // word.
        assertFalse(new TextMatch(new SearchItem("mapsy"), 0, "maps").wholeWordMatch);
        assertFalse(new TextMatch(new SearchItem("xmaps"), 0, "maps").wholeWordMatch);
        assertFalse(new TextMatch(new SearchItem("google"), 3, "maps").wholeWordMatch);
        // The index passed in is kept as given even when the text has no match.
        assertEquals(3, new TextMatch(new SearchItem("google"), 3, "maps").matchIndex);
    }

    @Test
    public void reloadLoadsOffTheCallerThenAssignsAndNotifies() throws Exception {
        Thread caller = Thread.currentThread();
        List<Object> log = new ArrayList<>();
        // The load lambda records which thread it ran on, so the test can check it was not the
        // caller's thread.
        ItemOwner owner = new ItemOwner(() -> {
            log.add(Thread.currentThread() == caller ? "load on caller" : "load off caller");
            return Arrays.asList("a");
        });
        // The listener reads `owner.items` when it fires, so its log line shows whether the items
        // were assigned before notification.
        owner.listeners.add(() -> log.add("notified with " + owner.items));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> ReloadContinuationKt.reload(owner, continuation));
        // Order matters: the load runs off the caller thread first, then the listener is notified
        // with the items already set to [a].
        assertEquals(Arrays.asList("load off caller", "notified with [a]"), log);
    }

    @Test
    public void showDialogPreparesFirstThenShowsForTheItem() throws Exception {
        AlertDialog dialog = new AlertDialog.Builder(app).create();
        DialogCallback callback = new DialogCallback(dialog);
        AppItem item = new AppItem(new ComponentName("com.example", "com.example.Main"), "Maps", true, 0, false, LazyKt.lazyOf(null), null);
        List<Object> log = new ArrayList<>();
        // The preparer logs whether the dialog is already showing when it runs; a logged false
        // shows preparation happens before `show`.
        DialogPreparer preparer = new DialogPreparer(() -> log.add(dialog.isShowing()));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ShowDialogContinuationKt.showDialog(preparer, new DialogManagerImpl(), item, callback, continuation));
        assertEquals(Arrays.asList((Object) false), log);
        assertTrue(dialog.isShowing());
        // The callback is handed the item the dialog was shown for.
        assertSame(item, callback.item);
    }
}
