package dralalio.launcher.theming.wallpapers;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.activity.ComponentActivity;

import app.core.AppDispatchers;
import app.core.ErrorToast;
import app.core.TextInputHelper;
import app.core.Utils;
import app.core.WallpaperApplyTask;
import app.core.WallpaperDownloadTask;

import dralalio.launcher.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * The wallpaper collection: loads the collection's manifest from the backend and lists its
 * wallpapers; a tap downloads one into the cache of downloaded wallpapers and applies it.
 */
public final class WallpaperCollectionActivity extends ComponentActivity {
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(AppDispatchers.MAIN.plus(SupervisorKt.SupervisorJob(null)));
    public ListView list;
    public WallpaperCollectionManifest manifest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextInputHelper.getViewModel(this).load(new File(getCacheDir(), "wallpapers"));
        list = new ListView(this);
        list.setOnItemClickListener((parent, view, position, id) -> Utils.launch(scope, Dispatchers.getIO(),
                new WallpaperDownloadTask(this, (WallpaperInfo) manifest.wallpapers.get(position), null), 2));
        setContentView(list);
        Utils.launch(scope, Dispatchers.getIO(), new WallpaperDownloadTask(this, null, null), 2);
    }

    /**
     * Lists the manifest's wallpapers by address; null (no manifest) shows the error text instead.
     */
    public void show(WallpaperCollectionManifest manifest) {
        if (manifest == null) {
            ErrorToast.showError(this, R.string.error_unknown, this, 0);
            return;
        }
        this.manifest = manifest;
        List<String> urls = new ArrayList<>();
        for (Object wallpaper : manifest.wallpapers) {
            urls.add(((WallpaperInfo) wallpaper).url);
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, urls));
    }

    @Override
    protected void onDestroy() {
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    /**
     * Sets the cached image of the wallpaper; which picks the home or lock screen (null: the home
     * screen).
     */
    public Job applyWallpaper(WallpaperInfo wallpaperInfo, Integer which) {
        WallpaperApplyTask task = new WallpaperApplyTask(this, wallpaperInfo, WallpaperManager.getInstance(this), which, null);
        return Utils.launch(scope, Dispatchers.getIO(), task, 2);
    }
}
