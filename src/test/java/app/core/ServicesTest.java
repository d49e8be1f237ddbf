/*
 * Behaviour tests for service-level helpers: a file-backed event log with trimming and ordering, a
 * binder stub that forwards events, a cache of file-reading tasks, blocking config lookups and
 * executor dispatch. One long test walks the roles DelegatingHandler takes, chosen by its
 * constructor argument. The rest cover the haptic controller's preference and system settings,
 * flag lookups and device detection. Robolectric shadows stand in for settings, the vibrator,
 * build fields and logging, and the thread tests wait with bounded timeouts.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eventLogWritesTrimsAndLists() throws Exception {
        FileStorage storage = new FileStorage(new File(context.getFilesDir(), "events"));
        // EventLogSettings(2) caps the log, so after three records only two files remain.
        EventLog log = new EventLog(storage, new EventLogSettings(2));
        log.record(new Event("open", 1L, "a"), "primary", false);
        log.record(new Event("crash", 2L, "b"), "primary", true);
        log.record(new Event("close", 3L, "c"), "primary", false);
        File[] left = storage.primaryDir.listFiles();
        Arrays.sort(left);
        assertEquals(2, left.length);
        // The open event is gone; the survivors are the file named event0000000001_ and the file
        // holding the close event.
        assertEquals("event0000000001_", left[0].getName());
        // Events are stored as JSON with name, timestamp and content in that order.
        assertEquals("{\"name\":\"close\",\"timestamp\":3,\"content\":\"c\"}", EventLog.readFile(left[1]));

        // Modification times are set by hand so the ordering is fixed: the expected list is 3000,
        // 2000, 1000, then the archived file at 9000. Primary and secondary files are merged
        // newest first, and archived files come after them whatever their age.
        left[0].setLastModified(1000L);
        left[1].setLastModified(3000L);
        storage.secondaryDir.mkdirs();
        storage.archiveDir.mkdirs();
        File secondary = new File(storage.secondaryDir, "native");
        File archived = new File(storage.archiveDir, "old");
        // A non-ASCII character checks that writeFile and readFile round-trip the text without
        // changing its encoding.
        EventLog.writeFile(secondary, "é");
        EventLog.writeFile(archived, "x");
        secondary.setLastModified(2000L);
        archived.setLastModified(9000L);
        assertEquals(Arrays.asList(left[1], secondary, left[0], archived), log.listEvents());
        assertEquals("é", EventLog.readFile(secondary));
    }

    @Test
    public void eventBinderHandsEventsToTheHandler() throws Exception {
        List<Object> got = new ArrayList<>();
        // The handler appends its four arguments in call order, so the list shows how the stub
        // maps the parcel fields.
        EventHandlerDelegate handler = (time, params, origin, name) -> got.addAll(Arrays.asList(time, params.getString("k"), origin, name));
        EventHandlerStub stub = new EventHandlerStub(handler);
        Bundle params = new Bundle();
        params.putString("k", "v");
        Parcel data = Parcel.obtain();
        // The token must match the descriptor the stub checks; origin and name follow, and the 1
        // before the bundle marks it non-null in the usual AIDL layout, then the time.
        data.writeInterfaceToken("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
        data.writeString("app");
        data.writeString("open");
        data.writeInt(1);
        params.writeToParcel(data, 0);
        data.writeLong(42L);
        data.setDataPosition(0);
        Parcel reply = Parcel.obtain();
        // Code 1 unpacks the parcel and calls the handler with time 42, the bundle, origin and
        // name.
        assertTrue(stub.transact(1, data, reply, 0));
        assertEquals(Arrays.asList(42L, "v", "app", "open"), got);
        reply.setDataPosition(0);
        // readException throws if the stub wrote an exception, so passing confirms a clean reply.
        reply.readException();

        Parcel hashData = Parcel.obtain();
        hashData.writeInterfaceToken("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
        hashData.setDataPosition(0);
        Parcel hashReply = Parcel.obtain();
        // Code 2 replies with the identity hash of the wrapped handler.
        assertTrue(stub.transact(2, hashData, hashReply, 0));
        hashReply.setDataPosition(0);
        hashReply.readException();
        assertEquals(System.identityHashCode(handler), hashReply.readInt());
        // An unknown code such as 3 is not handled.
        assertFalse(stub.onTransact(3, Parcel.obtain(), Parcel.obtain()));
    }

    @Test
    public void taskCacheReusesSuccessAndRestartsAfterFailure() throws Exception {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        EventLog.writeFile(new File(context.getFilesDir(), "config.json"), "{}");
        TaskExecutorCache cache = TaskExecutorCache.getInstance(executor, new StoredFile(context.getFilesDir(), "config.json"));
        // A StoredFile with the same name but a null directory still yields the same cache for
        // this executor.
        assertSame(cache, TaskExecutorCache.getInstance(executor, new StoredFile(null, "config.json")));
        Task task = cache.getOrStartTask();
        assertEquals("{}", TaskExecutorCache.awaitResult(task, TimeUnit.SECONDS));
        // A finished, successful task is handed out again rather than restarted.
        assertSame(task, cache.getOrStartTask());

        new File(context.getFilesDir(), "dir").mkdirs();
        // Reading a directory as a file fails, so awaitResult surfaces an ExecutionException and
        // the next getOrStartTask starts a new task.
        TaskExecutorCache failing = TaskExecutorCache.getInstance(executor, new StoredFile(context.getFilesDir(), "dir"));
        Task failed = failing.getOrStartTask();
        try {
            TaskExecutorCache.awaitResult(failed, TimeUnit.SECONDS);
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof ExecutionException);
        }
        assertNotSame(failed, failing.getOrStartTask());
        try {
            // A task that never completes makes awaitResult throw TimeoutException instead of
            // blocking.
            TaskExecutorCache.awaitResult(new PendingTask(() -> "never"), TimeUnit.MILLISECONDS);
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof TimeoutException);
        }
        // Shut down so the executor's worker thread does not outlive the test.
        executor.shutdown();
    }

    @Test
    public void blockingTaskSetsTheConfigValueAndNotifies() throws Exception {
        // The flag value is stored under the app id that the config service is given.
        FlagConfig.put("app-1", "measurement.test.string_flag", "hello");
        ServiceOwner owner = new ServiceOwner(new ConfigService(new ConfigStore(new FlagConfig()), "app-1"));
        AtomicReference result = new AtomicReference();
        // The lock is held before the thread starts, so the task's notify cannot arrive before
        // wait begins; wait gives up after five seconds.
        synchronized (result) {
            new Thread(new BlockingResultTask(owner, result, 1)).start();
            result.wait(5000);
        }
        assertEquals("hello", result.get());
        // Mode 3 must yield -2, and a service with no app id yields "---" for mode 1.
        new BlockingResultTask(owner, result, 3).run();
        assertEquals(-2, result.get());
        new BlockingResultTask(new ServiceOwner(new ConfigService(new ConfigStore(new FlagConfig()), null)), result, 1).run();
        assertEquals("---", result.get());
    }

    @Test
    public void dispatchWrapsByModeAndExecutorsRunWork() throws Exception {
        ExecutorHolder direct = new ExecutorHolder(Runnable::run);
        TaskHandler once = new TaskHandler();
        // Runnable::run runs the work inline; mode 0 marks the handler done and mode 1 leaves it
        // undone.
        new ExecutorDispatchTask(direct, () -> { }, once, 0).run();
        assertTrue(once.done);
        TaskHandler repeating = new TaskHandler();
        new ExecutorDispatchTask(direct, () -> { }, repeating, 1).run();
        assertFalse(repeating.done);
        try {
            // Mode 2 rethrows the work's exception and also records the same instance on the
            // handler.
            new ExecutorDispatchTask(direct, () -> { throw new IllegalStateException("x"); }, repeating, 2).run();
            fail();
        } catch (IllegalStateException expected) {
            assertSame(expected, repeating.failure);
        }

        MainThreadExecutor executor = new MainThreadExecutor();
        AtomicReference<String> thread = new AtomicReference<>();
        synchronized (thread) {
            // Posted work runs on a thread whose name starts with worker_thread_, which the wait
            // and notify pair lets the test read back.
            executor.post(() -> {
                synchronized (thread) {
                    thread.set(Thread.currentThread().getName());
                    thread.notify();
                }
            });
            thread.wait(5000);
        }
        assertTrue(thread.get().startsWith("worker_thread_"));
        assertSame(Looper.getMainLooper(), MainThreadExecutor.createHandler(Looper.getMainLooper()).getLooper());

        Store store = new Store();
        // Emissions are keyed, so a request for "k" must collect 1 and 3 and skip the "j" value.
        store.flow.emit("k", 1);
        store.flow.emit("j", 2);
        store.flow.emit("k", 3);
        // The task serves as the block run by runBlocking, and its result is also kept in
        // store.collected.
        Object collected = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ScopedRequestTask(store, new Request("k"), null));
        assertEquals(Arrays.asList(1, 3), collected);
        assertEquals(Arrays.asList(1, 3), store.collected);
    }

    @Test
    public void delegatingHandlerRoles() {
        EventHost host = new EventHost(null, new Handler(Looper.getMainLooper()), new EventLogger());
        // The empty name is dropped; "open" is posted to the main looper and only logged once the
        // looper is idled.
        new DelegatingHandler(host).onEvent("", new Bundle());
        new DelegatingHandler(host).onEvent("open", new Bundle());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("open"), host.log.events);
        EventHost served = new EventHost(new MeasurementService(new LogWriter("measure"), ""), null, null);
        // With a service but an empty app id, a null event is logged under the service's tag as an
        // error event.
        new DelegatingHandler(served).onEvent(null, null);
        assertEquals("AppId not known when logging event: _err", ShadowLog.getLogsForTag("measure").get(0).msg);

        MenuModel root = new MenuModel(null);
        SubMenuModel sub = new SubMenuModel(root, "item");
        List<MenuModel> closed = new ArrayList<>();
        MenuCallback callback = new MenuCallback() {
            public void onCloseMenu(MenuModel menu, boolean all) { closed.add(menu); }
            public boolean onOpenSubMenu(MenuModel menu) { return true; }
        };
        DelegatingHandler menus = new DelegatingHandler(new MenuPresenterBase(root, callback));
        // Closing the submenu with all set closes the root and reports the submenu to the
        // callback.
        menus.onCloseMenu(sub, true);
        assertFalse(root.open);
        assertEquals(Collections.singletonList(sub), closed);
        // The callback is consulted only for a submenu, so the root gets false even though the
        // callback returns true.
        assertFalse(menus.onOpenSubMenu(root));
        assertTrue(menus.onOpenSubMenu(sub));

        // Argument 14 gives a map delegate from view name to attribute name to float array; a
        // missing key at either level gives NaN.
        DelegatingHandler floats = new DelegatingHandler(14);
        HashMap byName = new HashMap();
        byName.put("alpha", new float[] {0.5f});
        ((HashMap) floats.delegate).put("view", byName);
        assertEquals(0.5f, floats.getFirstValue("view", "alpha"), 0f);
        assertTrue(Float.isNaN(floats.getFirstValue("view", "beta")));
        assertTrue(Float.isNaN(floats.getFirstValue("other", "alpha")));

        // A provider that returns a WallClock yields a config with 30000 ms for DEFAULT, 1000 ms
        // for HIGHEST and DEVICE_IDLE for VERY_LOW.
        PriorityConfig config = (PriorityConfig) new DelegatingHandler((InstanceProvider) WallClock::new).get();
        assertEquals(30000L, ((PriorityConfig.Entry) config.configs.get(Priority.DEFAULT)).baseDelay);
        assertEquals(1000L, ((PriorityConfig.Entry) config.configs.get(Priority.HIGHEST)).baseDelay);
        assertEquals(Collections.singleton(SchedulingFlag.DEVICE_IDLE), ((PriorityConfig.Entry) config.configs.get(Priority.VERY_LOW)).flags);
        try {
            // A provider that returns null for the clock fails with a NullPointerException that
            // names the clock.
            new DelegatingHandler((InstanceProvider) () -> null).get();
            fail();
        } catch (NullPointerException e) {
            assertEquals("missing required property: clock", e.getMessage());
        }

        LevelTarget target = new LevelTarget();
        new DelegatingHandler(new TriggerHost(target)).onTrigger();
        new DelegatingHandler(target).setLevel(5);
        new DelegatingHandler(target).flushPending();
        // Each delegating call reaches the target exactly once.
        assertEquals(1, target.fired);
        assertEquals(5, target.level);
        assertEquals(1, target.flushes);

        // Argument 21 gives a set delegate that removeSubscriber removes from.
        DelegatingHandler subscribers = new DelegatingHandler(21);
        Subscriber subscriber = new Subscriber() { };
        ((java.util.Set) subscribers.delegate).add(subscriber);
        subscribers.removeSubscriber(subscriber);
        assertTrue(((java.util.Set) subscribers.delegate).isEmpty());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        // A window with its decor view selects the API 30 insets controller under this test SDK.
        assertEquals(InsetsControllerApi30.class, new DelegatingHandler(activity.getWindow(), decor).delegate.getClass());
    }

    @Test
    public void hapticsFollowPreferenceAndSystemSettings() {
        ContentResolver resolver = context.getContentResolver();
        Settings.System.putInt(resolver, "vibrate_on", 1);
        SharedPreferences prefs = context.getSharedPreferences("haptics", 0);
        Vibrator vibrator = context.getSystemService(Vibrator.class);
        shadowOf(vibrator).setHasVibrator(true);
        HapticFeedbackController controller = new HapticFeedbackController(context, prefs, key -> null);
        // With vibrate_on set and a vibrator present, vibrate succeeds and plays effect id 0.
        assertTrue(controller.vibrate());
        assertEquals(0, shadowOf(vibrator).getEffectId());

        Settings.System.putInt(resolver, "vibrate_on", 0);
        // Observers for vibrate_on are invoked by hand so the controller reads the setting again.
        for (ContentObserver observer : shadowOf(resolver).getContentObservers(Settings.System.getUriFor("vibrate_on"))) {
            observer.onChange(false);
        }
        assertFalse(controller.vibrate());
        Settings.System.putInt(resolver, "vibrate_on", 1);
        // The system flag is set back directly; the preference turned off alone must block both
        // haptic feedback and vibrate.
        controller.systemVibrateOn = true;
        prefs.edit().putBoolean("dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK", false).commit();
        assertFalse(controller.performHapticFeedback(new View(context)));
        assertFalse(controller.vibrate());

        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setDevice("flipped");
        // The lookup returns the current device only for this one key, which switches the
        // controller to the heavy click effect.
        HapticFeedbackController listed = new HapticFeedbackController(context, prefs,
                key -> key.equals("samsung_devices_with_flipped_vibration_5_1") ? Arrays.asList("flipped") : null);
        assertEquals(FontApiCompat.heavyClickEffect(), listed.vibrationEffect);
    }

    @Test
    public void systemHapticSettingFallsBackInOrder() {
        ContentResolver resolver = context.getContentResolver();
        // With no settings written, haptics count as enabled; turning haptic_feedback_enabled off
        // disables them and setting vibrate_on to 1 turns them back on.
        assertTrue(HapticFeedbackController.isSystemHapticEnabled(resolver));
        Settings.System.putInt(resolver, "haptic_feedback_enabled", 0);
        assertFalse(HapticFeedbackController.isSystemHapticEnabled(resolver));
        Settings.System.putInt(resolver, "vibrate_on", 1);
        assertTrue(HapticFeedbackController.isSystemHapticEnabled(resolver));
        shadowOf(context.getSystemService(Vibrator.class)).setHasVibrator(false);
        HapticFeedbackController none = new HapticFeedbackController(context, context.getSharedPreferences("p", 0), key -> null);
        // Without a vibrator, both the haptic and the system vibrate flags come out false.
        assertFalse(none.hapticEnabled || none.systemVibrateOn);
    }

    @Test
    public void flagsAndDeviceInfo() {
        assertFalse(InstanceIdFlags.INSTANCE_ID_DISABLED.get());
        FlagConfig.put(FlagConfig.contentUri().toString(), "measurement.integration.disable_firebase_instance_id", "true");
        assertTrue(InstanceIdFlags.INSTANCE_ID_DISABLED.get());
        // Cleared so the flag set here does not leak into other tests.
        FlagConfig.values.clear();

        AssetOnlyUpdateStore store = new AssetOnlyUpdateStore();
        store.cache.put("assetOnlyUpdates", Boolean.TRUE);
        // The cached value is ignored until the store is marked loaded.
        assertFalse(store.isAssetOnlyUpdates());
        store.loaded.set(true);
        store.cache.put("assetOnlyUpdates", Boolean.TRUE);
        assertTrue(store.isAssetOnlyUpdates());

        ShadowBuild.setBrand("generic_x86");
        ShadowBuild.setDevice("generic_x86");
        ShadowBuild.setHardware("x");
        ShadowBuild.setModel("Pixel");
        ShadowBuild.setProduct("phone");
        ShadowBuild.setManufacturer("acme");
        // The emulator check is true for the generic brand and device, false once the device
        // changes, and true again for ranchu hardware.
        assertTrue(DeviceInfo.isEmulator());
        ShadowBuild.setDevice("bullhead");
        assertFalse(DeviceInfo.isEmulator());
        ShadowBuild.setHardware("ranchu");
        assertTrue(DeviceInfo.isEmulator());
        // Only the first letter of the manufacturer is raised to upper case.
        assertEquals("Acme", DeviceInfo.getCapitalizedManufacturer());
        assertEquals(android.os.Build.VERSION.RELEASE_OR_PREVIEW_DISPLAY, DeviceInfo.getReleaseName());
    }
}
