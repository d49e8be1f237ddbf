/*
 * Drives HomeActivity under Robolectric with two shadows in place of platform services. One is a
 * package manager that turns each WORK icon solid blue; the other is a LauncherApps that records
 * start requests in the static started list instead of starting anything. installApps adds a work
 * profile and four apps, and tests then poll with await until the tile list reaches the expected
 * size. holderAt lays out the RecyclerView before it looks up a holder, and titles reads the
 * adapter's items, so assertions cover both bound views and data. clearStarts empties the shared
 * static list before each test.
 */
package dralalio.launcher.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.LauncherApplication;

import app.core.AppBindings;
import app.core.AppItem;
import app.core.PackageState;
import app.core.PackageStateImpl;
import app.core.SwipeTouchCallback;
import app.core.TileViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowLauncherApps;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HomeActivityTest.BadgingPackageManager.class, HomeActivityTest.StartingLauncherApps.class})
public class HomeActivityTest {
    // User id 10, which installApps registers as a profile of user 0; start records show it as
    // @10.
    public static final UserHandle WORK = UserHandle.of(10);

    /** The platform's work-profile badge, drawn blue here so that a badged icon shows it. */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class BadgingPackageManager extends ShadowApplicationPackageManager {
        @Implementation
        protected Drawable getUserBadgedIcon(Drawable icon, UserHandle user) {
            // A badged icon becomes one solid blue drawable, which bluePixels can count; icons for
            // other users come back unchanged.
            return user.equals(WORK) ? new ColorDrawable(Color.BLUE) : icon;
        }
    }

    /** The platform's activity start, recording what it is asked to start. */
    @Implements(LauncherApps.class)
    public static class StartingLauncherApps extends ShadowLauncherApps {
        /**
         * Entries read package@userId, details package@userId or shortcut package/id, in the order
         * they were requested.
         */
        public static final List<String> started = new ArrayList<>();

        @Implementation
        protected void startMainActivity(ComponentName component, UserHandle user, Rect bounds, Bundle options) {
            started.add(component.getPackageName() + "@" + user.getIdentifier());
        }

        @Implementation
        protected void startAppDetailsActivity(ComponentName component, UserHandle user, Rect bounds, Bundle options) {
            started.add("details " + component.getPackageName() + "@" + user.getIdentifier());
        }

        @Implementation
        protected void startShortcut(String packageName, String id, Rect bounds, Bundle options, UserHandle user) {
            started.add("shortcut " + packageName + "/" + id);
        }
    }

    /** Installs a launchable activity for the user; Robolectric labels it with its package name. */
    public static LauncherActivityInfo install(String packageName, UserHandle user, int flags) {
        Context context = RuntimeEnvironment.getApplication();
        // The activity is named package.Main, and the flags go on its application info;
        // FLAG_SYSTEM there is what makes clock a system app.
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = packageName + ".Main";
        activity.applicationInfo = new ApplicationInfo();
        activity.applicationInfo.packageName = packageName;
        activity.applicationInfo.flags = flags;
        // Built by reflection around the internal info for this user, since LauncherActivityInfo
        // offers no public constructor.
        LauncherActivityInfo info = ReflectionHelpers.callConstructor(LauncherActivityInfo.class, ClassParameter.from(Context.class, context),
                ClassParameter.from(LauncherActivityInfoInternal.class, new LauncherActivityInfoInternal(activity, null, user)));
        // Adds the activity to that user's activity list in the shadow LauncherApps.
        shadowOf(context.getSystemService(LauncherApps.class)).addActivity(user, info);
        return info;
    }

    /** A work profile and apps in both profiles, announced as a package change. */
    public static void installApps() {
        Context context = RuntimeEnvironment.getApplication();
        // Registers user 10 as a profile of user 0 and gives it a serial number before any app is
        // installed for it.
        shadowOf(context.getSystemService(UserManager.class)).addProfile(0, 10, "work", 0x20);
        shadowOf(context.getSystemService(UserManager.class)).setSerialNumberForUser(WORK, 42);
        install("maps", Process.myUserHandle(), 0);
        install("clock", Process.myUserHandle(), ApplicationInfo.FLAG_SYSTEM);
        install("mail", Process.myUserHandle(), 0);
        install("calendar", WORK, 0);
        // A single package-added notice for maps is enough for all four apps to show, sorted as C,
        // calendar, clock, M, mail, maps.
        shadowOf(context.getSystemService(LauncherApps.class)).notifyPackageAdded("maps");
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // Runs at most 1000 rounds of a 10 ms sleep plus a main-looper idle, about ten seconds;
        // the condition is checked first, so one that already holds costs no wait.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static TileViewHolder holderAt(RecyclerView rv, int position) {
        // Measures and lays out at exactly 1000 by 4000 so that the children are bound; a position
        // that is not laid out gives null, and the cast requires a TileViewHolder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        return (TileViewHolder) rv.findViewHolderForAdapterPosition(position);
    }

    private static List<String> titles(HomeActivity home) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < home.tileList.items.size(); i++) {
            // Headers show their letter and search rows an empty title; a null title becomes the
            // string "null".
            titles.add(String.valueOf(home.tileList.items.get(i).title));
        }
        return titles;
    }

    private static int bluePixels(TileViewHolder holder) {
        // Reads the start compound drawable of the header text view, which must be a
        // BitmapDrawable, and counts pixels exactly equal to Color.BLUE.
        Bitmap icon = ((BitmapDrawable) ((TextView) holder.itemView.findViewById(dralalio.launcher.R.id.header_text_view)).getCompoundDrawablesRelative()[0]).getBitmap();
        int blue = 0;
        for (int x = 0; x < icon.getWidth(); x++) {
            for (int y = 0; y < icon.getHeight(); y++) {
                blue += icon.getPixel(x, y) == Color.BLUE ? 1 : 0;
            }
        }
        return blue;
    }

    @Before
    public void clearStarts() {
        StartingLauncherApps.started.clear();
    }

    private static AlertDialog longPress(TileViewHolder tile, List<String> expected) {
        // The options dialog shows once the main looper is idled, and its rows are compared as
        // strings.
        tile.itemView.performLongClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
            rows.add(String.valueOf(dialog.getListView().getAdapter().getItem(i)));
        }
        // containsAll ignores order and extra rows, so an empty expected list checks nothing about
        // the rows; a failure message lists the rows.
        assertTrue(rows.toString(), rows.containsAll(expected));
        return dialog;
    }

    private static void choose(AlertDialog dialog, String row) {
        ListAdapter rows = dialog.getListView().getAdapter();
        // Clicks the first row whose text equals row, and fails the test with that text when no
        // row matches.
        for (int i = 0; i < rows.getCount(); i++) {
            if (row.equals(String.valueOf(rows.getItem(i)))) {
                shadowOf(dialog.getListView()).performItemClick(i);
                return;
            }
        }
        fail(row);
    }

    @Test
    public void longPressShowsTheOptionsAndShortcutsThatDoWhatTheySay() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Context context = RuntimeEnvironment.getApplication();
        ShortcutInfo compose = new ShortcutInfo.Builder(context, "compose").setShortLabel("Compose")
                .setIntent(new Intent(Intent.ACTION_VIEW)).setActivity(new ComponentName("maps", "maps.Main")).build();
        // The builder takes the package from the context, so the field is overwritten to tie the
        // shortcut to maps.
        ReflectionHelpers.setField(compose, "mPackageName", "maps");
        shadowOf(context.getSystemService(LauncherApps.class)).addDynamicShortcut(compose);
        installApps();
        await(() -> home.tileList.getItemCount() == 6);
        TileViewHolder maps = holderAt(home.tiles, 5);
        PackageStateImpl state = (PackageStateImpl) AppBindings.get(((LauncherApplication) context).container, PackageState.class);

        // App info on maps becomes the recorded details start for user 0.
        choose(longPress(maps, List.of("App info", "Uninstall", "Hide", "Compose")), "App info");
        // Position 1 is calendar in the work profile; its uninstall is an ACTION_DELETE intent
        // sent through the activity that carries the work user, so it is not recorded by
        // LauncherApps.
        choose(longPress(holderAt(home.tiles, 1), List.of()), "Uninstall");
        Intent uninstall = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE + " package:calendar", uninstall.getAction() + " " + uninstall.getDataString());
        assertEquals(WORK, uninstall.getParcelableExtra(Intent.EXTRA_USER));
        // A system app's options open with the row that explains why it has no uninstall.
        longPress(holderAt(home.tiles, 2), List.of(context.getString(dralalio.launcher.R.string.app_options_system_app_explanation), "Hide"));
        // Hiding maps puts its item in the blacklist and drops it from the list, which leaves five
        // titles.
        choose(longPress(maps, List.of()), "Hide");
        assertEquals("maps", ((AppItem) state.blacklist.iterator().next()).label);
        assertEquals(List.of("C", "calendar", "clock", "M", "mail"), titles(home));
        // A hidden app is still found by search, and unhidden from there.
        ((EditText) home.findViewById(dralalio.launcher.R.id.home_search)).setText("maps");
        // While the query is typed, maps shows at position 2 of the results.
        await(() -> titles(home).contains("maps"));
        choose(longPress(holderAt(home.tiles, 2), List.of("Unhide")), "Unhide");
        assertTrue(state.blacklist.isEmpty());
        ((EditText) home.findViewById(dralalio.launcher.R.id.home_search)).setText("");
        // The holder is looked up again because the list changed after the query was cleared.
        maps = holderAt(home.tiles, 5);
        choose(longPress(maps, List.of()), "Compose");
        // Only LauncherApps starts are recorded, so App info comes first, then the shortcut, and
        // the uninstall is not in the list.
        assertEquals(List.of("details maps@0", "shortcut maps/compose"), StartingLauncherApps.started);
    }

    @Test
    public void showsTheInstalledAppsSortedWithIconsStartsDragsAndSwipesThem() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        installApps();
        RecyclerView rv = home.tiles;
        // The icons show once loaded: the tiles are bound again then.
        await(() -> home.tileList.getItemCount() == 6 && ((TextView) holderAt(rv, 5).itemView.findViewById(dralalio.launcher.R.id.header_text_view))
                .getCompoundDrawablesRelative()[0] != null);
        assertEquals(List.of("C", "calendar", "clock", "M", "mail", "maps"), titles(home));
        assertEquals("C", ((TextView) holderAt(rv, 0).itemView.findViewById(dralalio.launcher.R.id.header_text_view)).getText().toString());
        // calendar, in the work profile, carries the blue badge; clock, in user 0, has none.
        assertTrue(bluePixels(holderAt(rv, 1)) > 0);
        assertEquals(0, bluePixels(holderAt(rv, 2)));

        holderAt(rv, 1).itemView.performClick();
        holderAt(rv, 5).itemView.performClick();
        assertEquals(List.of("calendar@10", "maps@0"), StartingLauncherApps.started);

        SwipeTouchCallback callback = (SwipeTouchCallback) home.touchHost.callback;
        // Moving mail at position 4 onto maps at position 5 swaps the two.
        assertTrue(callback.onMove(rv, holderAt(rv, 4), holderAt(rv, 5)));
        assertEquals(List.of("C", "calendar", "clock", "M", "maps", "mail"), titles(home));
        // Moving position 5 to position 0 takes the item out and reinserts it, so C, calendar,
        // clock, M, maps, mail becomes mail, C, calendar, clock, M, maps.
        assertTrue(callback.onMove(rv, holderAt(rv, 5), holderAt(rv, 0)));
        assertEquals(List.of("mail", "C", "calendar", "clock", "M", "maps"), titles(home));

        TileViewHolder swiped = holderAt(rv, 1);
        // A swipe only marks the callback for cleanup; clearView resets the mark, and the list
        // still holds six items.
        callback.onSwiped(swiped, ItemTouchHelper.END);
        assertTrue(callback.pendingCleanup);
        callback.clearView(rv, swiped);
        assertFalse(callback.pendingCleanup);
        assertEquals(6, home.tileList.getItemCount());
    }

    @Test
    public void searchShowsTheWholeWordMatchesAndStartsATappedOne() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        installApps();
        await(() -> home.tileList.getItemCount() == 6);
        EditText field = home.findViewById(dralalio.launcher.R.id.home_search);
        field.setText("ma");
        // search entry, header, no app ("ma" is no whole word), then entries 20, 24 and 21
        await(() -> home.tileList.getItemCount() == 5);
        field.setText("maps");
        await(() -> titles(home).contains("maps"));
        assertEquals(List.of("", "", "maps", "", "", ""), titles(home));
        // Position 2 holds the matched app, so the tap starts maps for user 0.
        holderAt(home.tiles, 2).itemView.performClick();
        assertEquals(List.of("maps@0"), StartingLauncherApps.started);
        // Clearing the query brings back the full sorted list without waiting, since the assertion
        // reads it right after setText.
        field.setText("");
        assertEquals(List.of("C", "calendar", "clock", "M", "mail", "maps"), titles(home));
    }
}
