package app.core;

import android.app.WallpaperManager;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import java.io.File;
import java.io.FileInputStream;

import kotlin.Unit;

/**
 * Applies the cached image for wallpaperInfo through the system WallpaperManager. It returns UNIT
 * on success and null when the wallpaper cache has no value yet or holds no entry for this URL.
 */
public final class WallpaperApplyTask extends SuspendLambda implements BindingFunctionSpec {
    public final WallpaperCollectionActivity activity;
    public final WallpaperInfo wallpaperInfo;
    public final WallpaperManager wallpaperManager;
    public final Integer which;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs on a new instance from create, so every call gets its own continuation
        // state.
        return ((WallpaperApplyTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CacheEditor editor;
        ResultChecker.throwOnFailure(result);
        DiskCache value = TextInputHelper.getViewModel(activity).wallpapers.getValue();
        // Returning null rather than UNIT lets the caller tell that nothing was applied.
        if (value == null) {
            return null;
        }
        // Cache entries are keyed by the hex SHA-256 digest of the wallpaper URL.
        String key = ByteStringFactory.encodeUtf8(wallpaperInfo.url).digest("SHA-256").hex();
        CacheSnapshot snapshot = ((LocalDiskCache) value).cache.get(key);
        editor = snapshot != null ? new CacheEditor(snapshot) : null;
        if (editor == null) {
            return null;
        }
        Throwable th = null;
        try {
            // Reads file index 1 of the cache entry.
            File rawSource = editor.snapshot.getFile(1).toFile();
            // When LOCK_SCREEN is false, setStream applies the image without a target flag.
            // Otherwise which is passed as the target, falling back to FLAG_SYSTEM when it is null.
            // The stream is closed once the image is applied, or when applying fails.
            try (FileInputStream fileInputStream = new FileInputStream(rawSource)) {
                if (!WallpaperSettings.LOCK_SCREEN) {
                    wallpaperManager.setStream(fileInputStream);
                } else {
                    PlatformCompat.setWallpaperStream(wallpaperManager, fileInputStream, which != null ? which.intValue() : WallpaperManager.FLAG_SYSTEM);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable th2) {
            // Keeping the failure lets closeFinally close the editor without hiding the original
            // error. The editor is closed on both the success and the failure path.
            th = th2;
            // Rethrows the throwable unchanged and unwrapped.
            throw sneakyThrow(th2);
        } finally {
            AppUtils.closeFinally(editor, th);
        }
    }

    public WallpaperApplyTask(WallpaperCollectionActivity wallpaperCollectionActivity, WallpaperInfo wallpaperInfo, WallpaperManager wallpaperManager, Integer num, Continuation continuation) {
        super(2, continuation);
        this.activity = wallpaperCollectionActivity;
        this.wallpaperInfo = wallpaperInfo;
        this.wallpaperManager = wallpaperManager;
        this.which = num;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WallpaperApplyTask(activity, wallpaperInfo, wallpaperManager, which, continuation);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
