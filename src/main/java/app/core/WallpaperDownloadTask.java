package app.core;

import dralalio.launcher.LauncherApplication;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionManifest;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;
import dralalio.launcher.util.exception.ServerConnectionException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;
import okhttp3.HttpUrl;

/**
 * The wallpaper collection's backend calls, off the main thread. With no wallpaperInfo it loads
 * the collection's manifest and has the activity list it; with one it downloads that image into
 * the wallpaper disk cache and applies it. A failure shows the error text and applies nothing.
 */
public final class WallpaperDownloadTask extends SuspendLambda implements BindingFunctionSpec {
    public final WallpaperCollectionActivity activity;
    public final WallpaperInfo wallpaperInfo;

    public WallpaperDownloadTask(WallpaperCollectionActivity activity, WallpaperInfo wallpaperInfo, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.wallpaperInfo = wallpaperInfo;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WallpaperDownloadTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new WallpaperDownloadTask(activity, wallpaperInfo, continuation);
    }

    /**
     * The manifest's address under the backend's v1 API; the wallpapers' addresses are read
     * relative to it.
     */
    public static HttpUrl manifestUrl() {
        UrlBuilder urlBuilder = new UrlBuilder();
        UrlPaths.appendPath(urlBuilder, false);
        return urlBuilder.addPath("wallpapers/manifest.json").build();
    }

    private static ApiRequest get(HttpUrl url) {
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.url = url;
        return requestBuilder.build();
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        BindingScope container = ((LauncherApplication) activity.getApplication()).container;
        ApiHttpClient client = (ApiHttpClient) AppBindings.get(container, ApiHttpClient.class);
        try {
            if (wallpaperInfo == null) {
                Object manifest = HttpCalls.execute(client, get(manifestUrl()), new ResponseHandler(1,
                        (JsonCodec) AppBindings.get(container, JsonCodec.class), WallpaperCollectionManifest.Companion.serializer()));
                activity.runOnUiThread(() -> activity.show((WallpaperCollectionManifest) manifest));
                return Unit.INSTANCE;
            }
            byte[] image = (byte[]) HttpCalls.execute(client, get(manifestUrl().resolve(wallpaperInfo.url)), new ResponseHandler(2, null, null));
            // Stored as file index 1 of the entry keyed by the URL's digest, where WallpaperApplyTask reads it.
            File directory = ((LocalDiskCache) TextInputHelper.getViewModel(activity).wallpapers.getValue()).directory;
            directory.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(directory, ByteStringFactory.encodeUtf8(wallpaperInfo.url).digest("SHA-256").hex() + ".1"))) {
                out.write(image);
            }
            activity.applyWallpaper(wallpaperInfo, null);
        } catch (ServerConnectionException | IOException e) {
            activity.runOnUiThread(() -> activity.show(null));
        }
        return Unit.INSTANCE;
    }
}
