package dralalio.launcher.theming.wallpapers;

import android.app.WallpaperManager;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import app.core.AppDispatchers;
import app.core.TextInputHelper;
import app.core.Utils;
import app.core.WallpaperApplyTask;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * The wallpaper collection: loads the cache of downloaded wallpapers and applies one of them.
 */
public final class WallpaperCollectionActivity extends ComponentActivity {
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(AppDispatchers.MAIN.plus(SupervisorKt.SupervisorJob(null)));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextInputHelper.getViewModel(this).load(new File(getCacheDir(), "wallpapers"));
    }

    @Override
    protected void onDestroy() {
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    /**
     * Sets the cached image of the wallpaper; which picks the home or lock screen (null: both).
     */
    public Job applyWallpaper(WallpaperInfo wallpaperInfo, Integer which) {
        WallpaperApplyTask task = new WallpaperApplyTask(this, wallpaperInfo, WallpaperManager.getInstance(this), which, null);
        return Utils.launch(scope, Dispatchers.getIO(), task, 2);
    }
}
