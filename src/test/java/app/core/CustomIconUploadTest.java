/*
 * Runs the custom-icon upload worker against a local BackendServer and a test Database. It checks
 * which stored CustomIcon rows are sent, which are deleted, and what result comes back when upload
 * is disallowed, fails or cannot reach the server. Tests insert rows with raw SQL, then either
 * call runWorker, which layers test bindings for session, database and item reader over the app
 * container, or start the whole app. setUp points UrlPaths at the server and stores preferences
 * marking the icon assistant enabled ten hours ago with pack as the icon pack; tearDown closes the
 * server and the database helper.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import backend.stub.BackendServer;
import dralalio.launcher.icon.icon_pack.custom_icon.CustomIconUploadWorker;
import dralalio.launcher.LauncherApplication;
import dralalio.launcher.savesystem.Database;
import kotlinx.coroutines.Job;
import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomIconUploadTest {
    private static final long HOUR = 3600_000L;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Opens the app's default preferences file by its standard name, package name plus
     * _preferences.
     */
    private final SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
    private Database database = new Database(context, null);
    private final ConfigReaderImpl items = new ConfigReaderImpl();
    private BackendServer server;
    /**
     * Returned by the stubbed session for allow_custom_icon_upload; a test switches it to a String
     * to see a non-Boolean value rejected.
     */
    private Object allowUpload = Boolean.TRUE;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        UrlPaths.baseUrl = server.baseUrl();
        prefs.edit().putBoolean(IconPrefs.KEY_ENABLED, true).putString(IppnProvider.KEY_ICON_PACK, "pack")
                .putLong("dralalio.launcher.key.ICON_ASSISTANT_ENABLED_DATE", now() - 10 * HOUR).commit();
        // Item 7 is the id every inserted row uses, giving the worker the component whose class
        // name it sends.
        items.items.put(7, new AppItem(new ComponentName("a.b", "a.b.Main"), "Main", true, 0, false, null, null));
    }

    @After
    public void tearDown() {
        server.close();
        database.getHandle().openHelper.close();
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private Object runWorker() throws Exception {
        // The worker as the app makes it, over the app's container; the test stands in for the
        // session, and points the upload at its own rows.
        BindingScope scope = ((LauncherApplication) context).container
                .instance(null, ClassKeyUtil.keyOf(UserSession.class), (UserSession) key -> "allow_custom_icon_upload".equals(key) ? allowUpload : null)
                .instance(null, ClassKeyUtil.keyOf(Database.class), database)
                .instance(null, ClassKeyUtil.keyOf(ConfigReader.class), items);
        return new CustomIconUploadWorker(context, scope).doWork();
    }

    private void insert(long timestamp, String ippn, int flags) {
        // Every row is item 7 with icon res from pack; only ippn, flags and timestamp vary, bound
        // as SQL parameters.
        database.getHandle().openHelper.getWritableDatabase().execSQL("INSERT INTO CustomIcon (item_id, item_type,"
                + " icon_resource_name, icon_package_name, launcher_ippn, flags, timestamp) VALUES (7, 0, 'res', 'pack', ?, ?, ?)",
                new Object[] { ippn, flags, timestamp });
    }

    private int rows() {
        try (Cursor cursor = database.getHandle().openHelper.getReadableDatabase().query("SELECT id FROM CustomIcon")) {
            return cursor.getCount();
        }
    }

    @Test
    public void uploadsSelectionsOfTheWindowAndDeletesThem() throws Exception {
        insert(now() - 8 * HOUR, "pack", 0);
        insert(now() - HOUR, "pack", 0);       // too recent
        insert(now() - 8 * HOUR, "other", 0);  // another icon pack
        insert(now() - 8 * HOUR, "pack", 2);   // flag 2 set
        // Of the four rows only the first is eight hours old, in pack and without flag 2, so one
        // selection goes out; the three rows left show that only the uploaded row is deleted.
        assertSame(EmptyResult.get(), runWorker());
        assertEquals(1, server.customIconSelections.size());
        assertEquals("a.b.Main", server.customIconSelections.get(0).get("className").getAsString());
        assertEquals("res", server.customIconSelections.get(0).get("iconResourceName").getAsString());
        assertEquals(3, rows());
    }

    @Test
    public void appStartUploadsStoredSelections() throws Exception {
        LauncherApplication app = (LauncherApplication) context;
        // Takes the Database from the app container so the inserted row is the one the app start
        // reads.
        database = (Database) AppBindings.get(app.container, Database.class);
        insert(now() - 8 * HOUR, "pack", 0);
        database.getHandle().openHelper.close();
        // Without runWorker there is no stubbed session, so the permission is set in the
        // remote_config preferences.
        context.getSharedPreferences("remote_config", 0).edit().putBoolean("allow_custom_icon_upload", true).commit();
        app.onCreate();
        Job upload = ((CustomIconService) AppBindings.get(app.container, CustomIconService.class)).job;
        // Polls the job CustomIconService holds after onCreate until it is no longer active.
        while (upload.isActive()) {
            Thread.sleep(10);
        }
        // Fetched again after the job, since the earlier handle's helper was closed.
        database = (Database) AppBindings.get(app.container, Database.class);
        assertEquals(0, rows());
    }

    @Test
    public void uploadsOnlyWhenEligible() throws Exception {
        insert(now() - 8 * HOUR, "pack", 0);
        allowUpload = "true";
        // The String "true" is not Boolean TRUE, so the worker returns an error.
        assertTrue(runWorker() instanceof ErrorResult);
        prefs.edit().putBoolean(IconPrefs.KEY_ENABLED, false).commit();
        allowUpload = Boolean.TRUE;
        assertTrue(runWorker() instanceof ErrorResult);
        // Enabled less than six hours ago: nothing to send yet.
        prefs.edit().putBoolean(IconPrefs.KEY_ENABLED, true).putLong("dralalio.launcher.key.ICON_ASSISTANT_ENABLED_DATE", now() - 5 * HOUR).commit();
        assertSame(EmptyResult.get(), runWorker());
        assertEquals(0, server.customIconSelections.size());
        assertEquals(1, rows());
    }

    @Test
    public void keepsRowsWhenTheUploadFails() throws Exception {
        insert(now() - 8 * HOUR, "pack", 0);
        // A path the server does not serve gives an error result, a closed server gives an
        // unreachable result, and neither deletes the row.
        UrlPaths.baseUrl = server.baseUrl() + "missing/";
        assertTrue(runWorker() instanceof ErrorResult);
        server.close();
        UrlPaths.baseUrl = server.baseUrl();
        assertTrue(runWorker() instanceof UnreachableResult);
        assertEquals(1, rows());
    }
}
