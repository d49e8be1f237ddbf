/*
 * Runs the custom icon upload by blocking the caller while CustomIconUploadRunner runs on the IO
 * dispatcher, and returns the runner's result. Its eight dependencies are lazy lookups into the
 * given BindingScope, so none of them is fetched until its value is first read.
 */
package dralalio.launcher.icon.icon_pack.custom_icon;

import android.content.Context;

import app.core.AnalyticsTracker;
import app.core.ApiHttpClient;
import app.core.BindingScope;
import app.core.ClassKeyUtil;
import app.core.ConfigReader;
import app.core.CustomIconUploadRunner;
import app.core.IconPrefs;
import app.core.IppnProvider;
import app.core.JsonCodec;
import app.core.UserSession;
import dralalio.launcher.savesystem.Database;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Uploads the custom icon selections: doWork runs CustomIconUploadRunner on the IO dispatcher and
 * returns its result (EmptyResult, ErrorResult or UnreachableResult). Its dependencies come from
 * the app's binding scope when first used.
 */
public final class CustomIconUploadWorker {
    public final Context context;
    public final BindingScope scope;
    public final Lazy iconPrefs;
    public final Lazy analytics;
    public final Lazy userSession;
    public final Lazy database;
    public final Lazy ippn;
    public final Lazy configReader;
    public final Lazy json;
    public final Lazy httpClient;

    /**
     * Each Lazy reads scope only when it is first resolved, so constructing the worker looks
     * nothing up.
     */
    public CustomIconUploadWorker(Context context, BindingScope scope) {
        this.context = context;
        this.scope = scope;
        this.iconPrefs = inject(IconPrefs.class);
        this.analytics = inject(AnalyticsTracker.class);
        this.userSession = inject(UserSession.class);
        this.database = inject(Database.class);
        this.ippn = inject(IppnProvider.class);
        this.configReader = inject(ConfigReader.class);
        this.json = inject(JsonCodec.class);
        this.httpClient = inject(ApiHttpClient.class);
    }

    /**
     * Builds a Lazy that fetches the binding under ClassKeyUtil.keyOf(type) from scope on first
     * access, and returns that same value on later reads.
     */
    private Lazy inject(Class type) {
        return LazyKt.lazy(() -> scope.get(null, ClassKeyUtil.keyOf(type), null));
    }

    /**
     * runBlocking holds the calling thread until the runner completes, so the caller waits for the
     * whole upload, and an interrupt while waiting surfaces as InterruptedException.
     */
    public final Object doWork() throws InterruptedException {
        return BuildersKt.runBlocking(Dispatchers.getIO(), new CustomIconUploadRunner(this, null));
    }
}
