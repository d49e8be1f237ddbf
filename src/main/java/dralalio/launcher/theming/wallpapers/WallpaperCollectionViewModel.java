package dralalio.launcher.theming.wallpapers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.core.DiskCache;
import app.core.LocalDiskCache;

import java.io.File;

/**
 * The wallpaper collection's state: the disk cache of downloaded wallpapers, once loaded.
 */
public final class WallpaperCollectionViewModel extends ViewModel {
    public final MutableLiveData<DiskCache> wallpapers = new MutableLiveData<>();

    public void load(File directory) {
        wallpapers.setValue(new LocalDiskCache(directory));
    }
}
