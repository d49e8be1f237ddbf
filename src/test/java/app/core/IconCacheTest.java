/*
 * Tests the icon cache the app container resolves for a given icon size in pixels, rendering
 * bitmaps with Robolectric's native graphics. It covers choosing a density from the size, mapping
 * package and class names to icon keys, and building entries from a provider or a task's drawable.
 * It also covers the order `getIcon` takes between a key's own icon, an icon pack and the default,
 * badging with a scaled app icon, passing settings through `loadIcon`, and resolving shortcut
 * resources.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Process;

import dralalio.launcher.LauncherApplication;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconCacheTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private IconCache cache(int size) {
        // The int passed to `resolve` is the icon size, and bitmaps in the tests come out at that
        // size.
        return (IconCache) ((LauncherApplication) context).container.resolve(null, ClassKeyUtil.keyOf(IconCache.class), size);
    }

    @Test
    public void picksSmallestDensityCoveringTheIconSize() {
        // Each size maps to a fixed density. A size no density covers, such as 1000, still gets
        // 640.
        assertEquals(480, cache(144).iconDensity);
        assertEquals(213, cache(50).iconDensity);
        assertEquals(640, cache(1000).iconDensity);
    }

    @Test
    public void makeIconKeyByPackageName() {
        IconCache cache = cache(96);
        // The key type depends on the package name alone: an empty name gives a fallback key and
        // "~dots~" gives a dots key named after it. A package without a class name gives no key at
        // all, and only a package with a class gives a package key.
        assertTrue(cache.makeIconKey(new IconRequest("", null, "r", 1)) instanceof FallbackIconKey);
        IconKey dots = cache.makeIconKey(new IconRequest("~dots~", null, "r", 1));
        assertTrue(dots instanceof DotsIconKey);
        assertEquals("~dots~", dots.getKeyName());
        assertNull(cache.makeIconKey(new IconRequest("a.b", null, "r", 1)));
        assertTrue(cache.makeIconKey(new IconRequest("a.b", "a.b.Main", "r", 1)) instanceof PackageIconKey);
    }

    @Test
    public void buildIconEntryTakesProviderBeforeTaskDrawable() {
        IconCache cache = cache(48);
        ItemInfo item = new ItemInfo(0, "a.b", "a.b.Main", Process.myUserHandle(), 0);
        // The task wraps the item and a dots renderer, and that renderer supplies the task's own
        // drawable for the fallback case.
        IconTask task = new IconTask(item, 5, new DotsIconRenderer(context, null));
        IconTask[] asked = new IconTask[1];
        IconProvider provider = new IconProvider() {
            public Drawable loadItemIcon(Context c, ItemInfo i, Drawable d, int s) { return null; }
            public boolean isRaw() { return false; }
            public Drawable loadIcon(Context c, ItemInfo i, IconTask t, int s) {
                asked[0] = t;
                return new ColorDrawable(0xFF00FF00);
            }
        };
        IconKey key = new PackageIconKey("a.b", "a.b.Main", null, 0);
        // A package key makes the provider load the icon with the same task object, and the bitmap
        // is drawn at the cache's size of 48.
        assertEquals(48, cache.buildIconEntry(item, task, provider, key, true).bitmap.getWidth());
        assertSame(task, asked[0]);
        // A fallback key takes the task's own drawable, without asking the provider.
        asked[0] = null;
        // Sets `asked[0]` back to null first, so a null here proves the provider was never called
        // for the fallback key.
        assertNotNull(cache.buildIconEntry(item, task, provider, new FallbackIconKey("r", 0), true));
        assertNull(asked[0]);
        // Only the default (the task's drawable) is inflated, and only when asked.
        assertTrue(cache.buildIconEntry(item, task, provider, key, true).bitmap.sameAs(cache.buildIconEntry(item, task, provider, key, false).bitmap));
        IconKey fallback = new FallbackIconKey("r", 0);
        assertFalse(cache.buildIconEntry(item, task, provider, fallback, true).bitmap.sameAs(cache.buildIconEntry(item, task, provider, fallback, false).bitmap));
    }

    @Test
    public void getIconTakesTheKeysIconThenThePackThenTheDefault() {
        IconCache cache = cache(48);
        ItemInfo item = new ItemInfo(1, "a.b", "a.b.Main", Process.myUserHandle(), 0);
        Drawable[] packIcon = {new ColorDrawable(0xFF00FF00)};
        IconProvider pack = new IconProvider() {
            public Drawable loadItemIcon(Context c, ItemInfo i, Drawable d, int s) { return packIcon[0]; }
            public boolean isRaw() { return false; }
            public Drawable loadIcon(Context c, ItemInfo i, IconTask t, int s) { return null; }
        };
        Bitmap own = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        Drawable defaultIcon = new BitmapDrawable(context.getResources(), own);
        // A fallback key returns the default drawable's own bitmap object, not a redrawn copy.
        assertSame(own, cache.getIcon(defaultIcon, item, new FallbackIconKey("r", 0), pack, null, false));
        // With no key, the pack's icon is drawn at 48 pixels; pixel (24, 24) is the centre.
        assertEquals(0xFF00FF00, cache.getIcon(defaultIcon, item, null, pack, null, false).getPixel(24, 24));
        IconKey packageKey = cache.makeIconKey(new IconRequest("a.b", "a.b.Main", null, 0));
        assertEquals(0xFF00FF00, cache.getIcon(defaultIcon, item, packageKey, pack, null, false).getPixel(24, 24));
        packIcon[0] = null;
        own.eraseColor(0xFFFF0000);
        // Once the pack gives null, the default drawable is drawn. It is read at call time, so
        // erasing `own` to red shows through.
        assertEquals(0xFFFF0000, cache.getIcon(defaultIcon, item, null, pack, null, false).getPixel(24, 24));
    }

    @Test
    public void badgeIconFallsBackToAppIconElseReturnsParent() {
        IconCache cache = cache(96);
        LauncherShortcutHost host = new LauncherShortcutHost(context.getSystemService(android.content.pm.LauncherApps.class));
        Drawable parent = new ColorDrawable(0xFF0000FF);
        // An app the package manager doesn't know leaves the parent drawable returned unchanged.
        assertSame(parent, cache.badgeIcon(parent, new BadgeTarget("no.such.app", Process.myUserHandle()), null, host));
        org.robolectric.Shadows.shadowOf(context.getPackageManager()).setApplicationIcon("a.b", new ColorDrawable(0xFF00FF00));
        // The activity name is missing, but the app icon exists, so the badge falls back to it.
        Drawable badged = cache.badgeIcon(parent, new BadgeTarget("a.b", Process.myUserHandle()), "a.b.Missing", host);
        assertTrue(badged instanceof ScaledIcon);
        // The badge is scaled by exactly 0.444 (zero tolerance).
        assertEquals(0.444f, ((ScaledIcon) badged).badgeScale, 0f);
        Bitmap bitmap = cache.renderBitmap(badged, Process.myUserHandle(), false, false);
        // The rendered bitmap matches the cache's size of 96.
        assertEquals(96, bitmap.getHeight());
    }

    @Test
    public void loadIconHandsTheSettingsRowsOn() throws Exception {
        IconRepository icons = (IconRepository) AppBindings.get(((LauncherApplication) context).container, IconRepository.class);
        // Runs the suspending `loadIcon` to completion and then checks that the row count and size
        // were stored on the repository.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> LoadIconKt.loadIcon(icons, context, new LauncherSettings(5), 96, c));
        assertEquals(5, icons.iconRows);
        assertEquals(96, icons.iconSize);
    }

    @Test
    public void loadShortcutIconIsNullWhenNotFound() {
        Intent.ShortcutIconResource res = new Intent.ShortcutIconResource();
        res.packageName = context.getPackageName();
        res.resourceName = context.getPackageName() + ":drawable/no_such_icon";
        // A resource name that doesn't resolve gives null rather than throwing.
        assertNull(cache(96).loadShortcutIcon(res));
        res.resourceName = context.getPackageName() + ":drawable/ic_star";
        assertNotNull(cache(96).loadShortcutIcon(res));
    }
}
