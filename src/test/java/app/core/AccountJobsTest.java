/*
 * Robolectric tests of account-side jobs. They cover purchase sign-in against a local stub
 * backend, the order of the regional currency table, reading a platform shortcut through an
 * adapter, Sesame shortcut lookup, and work-profile quiet mode. Suspending jobs are handed to run,
 * which blocks the test thread until each one finishes. The sign-in test sets the static base URL
 * to the stub server's address before making any calls.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;
import android.os.UserManager;

import backend.stub.BackendServer;
import dralalio.launcher.LauncherApplication;
import dralalio.launcher.backend.model.common.account.AuthenticationResponse;
import dralalio.launcher.item_info.SetWorkProfileQuietModeException;
import dralalio.launcher.util.exception.ServerConnectionException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.json.Json;
import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameShortcut;
import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowUserManager;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The job is a suspend lambda taking a scope and a continuation. runBlocking on
     * EmptyCoroutineContext runs it on the calling thread and returns its result or rethrows its
     * exception, which lets the catch blocks below see job failures.
     */
    private static Object run(Function2 job) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, job);
    }

    /**
     * Only the auth token varies. The credential id "cred-1", token "tok" and account type
     * "com.google" stay fixed, so the expected account id is predictable.
     */
    private static PlayPurchaseSignInCall signIn(String authToken) {
        PurchaseRequest client = new PurchaseRequest(new ApiHttpClient(new OkHttpClient()), new JsonCodec(Json.Default));
        return new PlayPurchaseSignInCall(ApiService.PLAY_PURCHASE_SIGN_IN, client, new Credentials("cred-1", "tok"),
                "com.google", authToken, null);
    }

    @Test
    public void purchaseSignInAnswersUnpaidAndFailsWithoutToken() throws Exception {
        // Port 0 lets the system choose a free port. The try-with-resources block shuts the server
        // down even when an assertion fails.
        try (BackendServer server = BackendServer.start(0)) {
            // A static field, so the address stays set after this test and affects any later call
            // that builds URLs from it.
            UrlPaths.baseUrl = server.baseUrl();
            AuthenticationResponse response = (AuthenticationResponse) run(signIn("auth"));
            // The account id joins the account type and the credential id with a colon:
            // "com.google" and "cred-1" give "com.google:cred-1".
            assertEquals("com.google:cred-1", response.accountId);
            assertFalse(response.pro);
            // The stub records each sign-in request body; the first one must carry "STANDARD" as
            // its service.
            assertEquals("STANDARD", server.signIns.get(0).get("service").getAsString());
            try {
                // An empty token makes the stub refuse the request. Its 401 status arrives as the
                // code of a ServerConnectionException, so reaching fail() means no exception was
                // thrown.
                run(signIn(""));
                fail();
            } catch (ServerConnectionException e) {
                assertEquals(401, e.code);
            }
        }
    }

    @Test
    public void regionalPricesInOrder() {
        // Compared as a list, so the map must keep insertion order and not just hold these keys.
        assertEquals(Arrays.asList("BRL", "IDR", "INR", "MXN", "PHP", "KRW", "PLN", "SGD", "CNY"),
                new ArrayList<>(CountryCurrencies.currencyByCode.keySet()));
        assertEquals("IN", ((CountryPricing) CountryCurrencies.currencyByCode.get("INR")).countryCode);
    }

    @Test
    public void shortcutItemReadsTheShortcut() {
        ShortcutInfo info = new ShortcutInfo.Builder(context, "s1").setShortLabel("Short").setLongLabel("Long")
                .setActivity(new ComponentName(context, "a.Main")).setRank(3).setIntent(new android.content.Intent("x")).build();
        UserContext users = new UserContext(context.getSystemService(UserManager.class));
        ShortcutInfoAdapter item = new ShortcutInfoAdapter(users, new LauncherShortcutHost(context.getSystemService(LauncherApps.class)), info);
        assertTrue(item.getCategories().isEmpty());
        assertEquals("Short", item.getShortLabel().toString());
        assertEquals("a.Main", item.getActivityName());
        assertEquals(3, item.getRank());
        // The id has the form package + "/" + shortcut id + "#" + user id, here with "s1" as the
        // shortcut id.
        assertEquals(context.getPackageName() + "/s1#" + item.getUserId(), item.getId());
        // The shortcut was built with one intent, yet the adapter is expected to report none; at
        // density 160 the icon is null.
        assertEquals(0, item.getIntents().length);
        assertNull(item.getIcon(160));
    }

    @Test
    public void quickSearchReturnsFirstMatchingComponent() throws Exception {
        ComponentName target = new ComponentName("a.b", "a.b.Main");
        LookupState state = new LookupState(new SesameSource(), new LookupState.Query("ma"),
                new LookupState.Target(new AppItem(target, "Target", true, 0, false, null, null)));
        // With no shortcuts published, the lookup finds nothing and returns null.
        SesameFrontend.setShortcuts(null);
        assertNull(run(new ShortcutLookupTask(state, null)));
        SesameFrontend.setShortcuts(Arrays.asList(
                new SesameShortcut("1", "Maps", new ComponentName("c.d", "c.d.Main")),
                new SesameShortcut("2", "Mail", target),
                new SesameShortcut("3", "Main mail", target),
                new SesameShortcut("4", "Other", target)));
        // Query "ma" with target a.b/a.b.Main: "Maps" matches the text but points at c.d, so it is
        // passed over. "Mail" is the first to match both, so "2" wins over the later "Main mail".
        assertEquals("2", ((SesameSource.Item) run(new ShortcutLookupTask(state, null))).id);
        // The same provider and target with query "zz" match no label, giving null.
        assertNull(run(new ShortcutLookupTask(new LookupState(state.provider, new LookupState.Query("zz"), state.target), null)));
    }

    @Test
    public void quietModeNeedsWorkProfileAndFollowsTheRule() throws Exception {
        UserManager userManager = context.getSystemService(UserManager.class);
        try {
            // With no work profile yet, the job fails with reason 2.
            run(new WorkProfileQuietModeJob(new UserContext(userManager), true, null));
            fail();
        } catch (SetWorkProfileQuietModeException e) {
            assertEquals(2, e.reason);
        }
        ShadowUserManager shadow = Shadows.shadowOf(userManager);
        // Adds user 10 as a profile of user 0 under the flags given, which the job then treats as
        // the work profile.
        shadow.addProfile(0, 10, "work", 0x20);
        // Without this permission the quiet-mode change could not be made.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MODIFY_QUIET_MODE");
        // Android gives each user a range of 100000 uids, so uid 1000000 belongs to user 10, the
        // profile just added.
        UserHandle work = UserHandle.getUserHandleForUid(10 * 100000);
        // The app's own user context, made before the work profile was added, excludes the personal user.
        UserContext users = (UserContext) AppBindings.get(((LauncherApplication) context).container, UserManagerHost.class);
        // An explicit true turns quiet mode on whatever its current state.
        run(new WorkProfileQuietModeJob(users, true, null));
        assertTrue(userManager.isQuietModeEnabled(work));
        // With no value the flag's rule toggles each user's state.
        run(new WorkProfileQuietModeJob(users, null, null));
        assertFalse(userManager.isQuietModeEnabled(work));
        run(new WorkProfileQuietModeJob(users, null, null));
        assertTrue(userManager.isQuietModeEnabled(work));
    }
}
