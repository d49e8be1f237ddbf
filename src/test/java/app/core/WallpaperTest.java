package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Color;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionManifest;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.Job;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private static final String URL = "https://example.org/w/1.png";
    private WallpaperCollectionActivity activity;
    private WallpaperManager manager;
    private LocalDiskCache cache;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        manager = WallpaperManager.getInstance(activity);
        cache = (LocalDiskCache) TextInputHelper.getViewModel(activity).wallpapers.getValue();
        cache.directory.mkdirs();
    }

    @After
    public void tearDown() {
        WallpaperSettings.LOCK_SCREEN = true;
    }

    private File entryFile(String url) {
        return new File(cache.directory, okio.ByteString.encodeUtf8(url).sha256().hex() + ".1");
    }

    private void cacheImage(String url) throws IOException {
        try (OutputStream out = new FileOutputStream(entryFile(url))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private Object apply(Integer which) {
        return new WallpaperApplyTask(activity, new WallpaperInfo(URL), manager, which, null).invokeSuspend(Unit.INSTANCE);
    }

    @Test
    public void manifestDecodesAndEncodesJson() {
        String json = "{\"updated\":1700000000000,\"wallpapers\":[{\"url\":\"" + URL + "\"}]}";
        WallpaperCollectionManifest manifest = (WallpaperCollectionManifest) Json.Default.decodeFromString(WallpaperCollectionManifest.Companion.serializer(), json);
        assertEquals(1700000000000L, manifest.updated);
        assertEquals(List.of(new WallpaperInfo(URL)), manifest.wallpapers);
        assertEquals(json, Json.Default.encodeToString(WallpaperCollectionManifest.Companion.serializer(), manifest));

        WallpaperCollectionManifest same = new WallpaperCollectionManifest(3, 1700000000000L, List.of(new WallpaperInfo(URL)));
        assertEquals(same, manifest);
        assertEquals(same.hashCode(), manifest.hashCode());
        assertNotEquals(new WallpaperCollectionManifest(3, 1L, List.of(new WallpaperInfo(URL))), manifest);
        assertNotEquals(new WallpaperCollectionManifest(3, 1700000000000L, List.of()), manifest);

        assertThrows(MissingFieldException.class, () -> Json.Default.decodeFromString(WallpaperCollectionManifest.Companion.serializer(), "{\"updated\":1}"));
        assertThrows(MissingFieldException.class, () -> Json.Default.decodeFromString(WallpaperCollectionManifest.Companion.serializer(), "{\"updated\":1,\"wallpapers\":[{}]}"));
    }

    @Test
    public void activityAppliesTheCachedWallpaper() throws Exception {
        cacheImage(URL);
        Job job = activity.applyWallpaper(new WallpaperInfo(URL), null);
        for (int i = 0; i < 500 && !job.isCompleted(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(job.isCompleted());
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        assertEquals(0, cache.cache.openSnapshots);
    }

    @Test
    public void applyBranches() throws Exception {
        assertNull(apply(null));
        cacheImage(URL);
        assertSame(Unit.INSTANCE, apply(WallpaperManager.FLAG_LOCK));
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));

        WallpaperSettings.LOCK_SCREEN = false;
        assertSame(Unit.INSTANCE, apply(WallpaperManager.FLAG_LOCK));
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));

        File entry = entryFile(URL);
        entry.delete();
        entry.mkdir();
        assertThrows(IOException.class, () -> apply(null));
        assertEquals(0, cache.cache.openSnapshots);

        TextInputHelper.getViewModel(activity).wallpapers.setValue(null);
        assertNull(apply(null));
    }

    @Test
    public void compatReachesWallpaperColors() {
        WallpaperColors colors = new WallpaperColors(Color.valueOf(Color.RED), Color.valueOf(Color.GREEN), Color.valueOf(Color.BLUE));
        assertEquals(Color.valueOf(Color.RED), WallpaperCompat.getPrimaryColor(colors));
        assertEquals(Color.valueOf(Color.BLUE), WallpaperCompat.getTertiaryColor(colors));
    }
}
