/*
 * Tests the wallpaper collection: the manifest's JSON form, opening the collection from settings
 * and applying a tapped image, the error shown for a broken manifest, and the branches of
 * WallpaperApplyTask. setUp starts a local BackendServer that serves files from a temporary folder
 * and points UrlPaths.baseUrl at it, so the manifest and images written there are what the
 * activities download. Tests can also put an image straight into the activity's disk cache under
 * the name entryFile() computes, which skips the server. tearDown stops the server and restores
 * the static LOCK_SCREEN flag that applyBranches changes.
 */
package app.core;

import static dralalio.launcher.ui.HomeActivityTest.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ListView;

import backend.stub.BackendServer;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionManifest;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;

import kotlin.Unit;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private static final String URL = "https://example.org/w/1.png";
    private WallpaperCollectionActivity activity;
    private WallpaperManager manager;
    private LocalDiskCache cache;
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system choose a free port; baseUrl reports the one it chose.
        server = BackendServer.start(0, folder.getRoot());
        UrlPaths.baseUrl = server.baseUrl();
        activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        manager = WallpaperManager.getInstance(activity);
        // The cache comes from the view model's wallpapers value; applyBranches later sets that
        // value to null.
        cache = (LocalDiskCache) TextInputHelper.getViewModel(activity).wallpapers.getValue();
        // The directory is created up front, so test files can be written into it before the cache
        // itself writes anything.
        cache.directory.mkdirs();
    }

    @After
    public void tearDown() {
        server.close();
        WallpaperSettings.LOCK_SCREEN = true;
    }

    private File entryFile(String url) {
        // A URL's cached image is kept in a file named by the hex SHA-256 of the URL's UTF-8 bytes
        // plus ".1"; the tests write or damage that file directly.
        return new File(cache.directory, okio.ByteString.encodeUtf8(url).sha256().hex() + ".1");
    }

    private static void png(File file, int size) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void cacheImage(String url) throws IOException {
        png(entryFile(url), 4);
    }

    private ListView open(String manifest, Intent intent) throws Exception {
        // The manifest is written to the served root before the activity is built, so the
        // activity's load fetches this content.
        Files.writeString(new File(folder.getRoot(), "manifest.json").toPath(), manifest);
        return Robolectric.buildActivity(WallpaperCollectionActivity.class, intent).setup().get().list;
    }

    private Object apply(Integer which) {
        // Calls the task body directly on the test thread; the result is null when nothing was
        // applied and Unit when a wallpaper was set, and which is the WallpaperManager flag passed
        // to the task.
        return new WallpaperApplyTask(activity, new WallpaperInfo(URL), manager, which, null).invokeSuspend(Unit.INSTANCE);
    }

    @Test
    public void manifestDecodesAndEncodesJson() {
        // Encoding the decoded manifest must give back this exact string.
        String json = "{\"updated\":1700000000000,\"wallpapers\":[{\"url\":\"" + URL + "\"}]}";
        WallpaperCollectionManifest manifest = (WallpaperCollectionManifest) Json.Default.decodeFromString(WallpaperCollectionManifest.Companion.serializer(), json);
        assertEquals(1700000000000L, manifest.updated);
        assertEquals(List.of(new WallpaperInfo(URL)), manifest.wallpapers);
        assertEquals(json, Json.Default.encodeToString(WallpaperCollectionManifest.Companion.serializer(), manifest));

        WallpaperCollectionManifest same = new WallpaperCollectionManifest(3, 1700000000000L, List.of(new WallpaperInfo(URL)));
        assertEquals(same, manifest);
        assertEquals(same.hashCode(), manifest.hashCode());
        // Equality and hashCode take both the timestamp and the wallpaper list into account.
        assertNotEquals(new WallpaperCollectionManifest(3, 1L, List.of(new WallpaperInfo(URL))), manifest);
        assertNotEquals(new WallpaperCollectionManifest(3, 1700000000000L, List.of()), manifest);

        // A missing wallpapers list, or a wallpaper entry without a url, fails decoding.
        assertThrows(MissingFieldException.class, () -> Json.Default.decodeFromString(WallpaperCollectionManifest.Companion.serializer(), "{\"updated\":1}"));
        assertThrows(MissingFieldException.class, () -> Json.Default.decodeFromString(WallpaperCollectionManifest.Companion.serializer(), "{\"updated\":1,\"wallpapers\":[{}]}"));
    }

    @Test
    public void settingsEntryListsTheCollectionAndATapAppliesIt() throws Exception {
        // The two images get different sizes, so the applied bitmap's width shows which one was
        // used.
        png(folder.newFile("a.png"), 2);
        png(folder.newFile("b.png"), 3);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.screenController.list.findViewWithTag("KEY_WALLPAPER_COLLECTION").performClick();
        assertTrue(((EventLogger) ((SettingsViewModel) settings.settingsViewModel.getValue()).screenFactory.root.analytics).events.contains("pref_wp_folder"));
        Intent link = shadowOf(settings).getNextStartedActivity();
        // The started intent must resolve to the collection activity.
        assertEquals(WallpaperCollectionActivity.class.getName(), settings.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // The collection is reopened with the intent the settings row produced, serving a
        // two-image manifest.
        ListView list = open("{\"updated\":1,\"wallpapers\":[{\"url\":\"a.png\"},{\"url\":\"b.png\"}]}", link);
        await(() -> list.getCount() == 2);
        assertEquals("b.png", list.getItemAtPosition(1));
        list.performItemClick(null, 1, 1);
        await(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        // Tapping position 1 applies b.png, whose width is 3, to the home screen only; the
        // lock-screen bitmap stays unset.
        assertEquals(3, shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void aBrokenManifestShowsTheError() throws Exception {
        // A wallpaper without a url cannot be decoded, so the list stays empty and a second toast
        // shows the error.
        ListView list = open("{\"updated\":1,\"wallpapers\":[{}]}", null);
        // The other toast is setUp's activity's, which found no manifest (or this one).
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getCount());
    }

    @Test
    public void applyBranches() throws Exception {
        // Nothing is cached for the URL yet, so the task returns null.
        assertNull(apply(null));
        cacheImage(URL);
        // With LOCK_SCREEN on, FLAG_LOCK sets only the lock-screen bitmap.
        assertSame(Unit.INSTANCE, apply(WallpaperManager.FLAG_LOCK));
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));

        // With LOCK_SCREEN off, the same FLAG_LOCK request sets the system wallpaper instead.
        WallpaperSettings.LOCK_SCREEN = false;
        assertSame(Unit.INSTANCE, apply(WallpaperManager.FLAG_LOCK));
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));

        File entry = entryFile(URL);
        entry.delete();
        // A directory in place of the entry file makes reading fail with IOException, and the
        // open-snapshot count of 0 shows the snapshot was closed on that failure.
        entry.mkdir();
        assertThrows(IOException.class, () -> apply(null));
        assertEquals(0, cache.cache.openSnapshots);

        // With no cache in the view model, the task returns null.
        TextInputHelper.getViewModel(activity).wallpapers.setValue(null);
        assertNull(apply(null));
    }

    @Test
    public void compatReachesWallpaperColors() {
        WallpaperColors colors = new WallpaperColors(Color.valueOf(Color.RED), Color.valueOf(Color.GREEN), Color.valueOf(Color.BLUE));
        assertEquals(Color.valueOf(Color.RED), WallpaperCompat.getPrimaryColor(colors));
        // The compat helper must return the first colour as primary and the third as tertiary.
        assertEquals(Color.valueOf(Color.BLUE), WallpaperCompat.getTertiaryColor(colors));
    }
}
