/*
 * Checks the app's dependency container from the outside. Every listed product type must resolve
 * to an instance of itself, and products must receive the very objects the container holds for
 * their dependencies. Single bindings are built once while factory bindings build anew, and a
 * product whose dependency is unbound fails with IllegalStateException. All lookups go through the
 * private resolve helper.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.LauncherApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingFactoriesTest {
    private final LauncherApplication app = (LauncherApplication) RuntimeEnvironment.getApplication();

    /**
     * Asks the running application's container by qualifier and class key, with null as the third
     * argument; a null qualifier picks the plain binding, while a class such as AppConfig picks
     * the binding registered under it.
     */
    private Object resolve(Object qualifier, Class type) {
        return app.container.get(qualifier, ClassKeyUtil.keyOf(type), null);
    }

    @Test
    public void everyFactoryBuildsItsProductFromTheAppContainer() {
        Class[] products = {ComponentBundle.class, ComponentHolder.class, BlacklistChecker.class,
                ActionImpl.class, ComponentHolderB.class, PreferenceStore.class, PreferencesHolder.class,
                PrefsComponent.class, PrefsRepository.class, AppSettingsStore.class, BoundService.class,
                ShortcutComponentE.class, SettingsHolder.class, ShortcutBindings.class, ContextBindings.class,
                CustomIconService.class, FieldBundle.class, StorageSession.class, AppServices.class,
                ArcadeModule.class};
        // The type name is the assertion message, so a failure names the product that resolved to
        // a wrong object.
        for (Class type : products) {
            assertTrue(type.getName(), type.isInstance(resolve(null, type)));
        }
        SharedPreferences prefs = (SharedPreferences) resolve(null, SharedPreferences.class);
        ComponentHolder holder = (ComponentHolder) resolve(null, ComponentHolder.class);
        // assertSame, not assertEquals: the holder must carry the container's own application and
        // scope objects.
        assertSame(app, holder.context);
        assertSame(resolve(null, CoroutineScope.class), holder.coroutineScope);
        assertSame(prefs, ((PreferenceStore) resolve(null, PreferenceStore.class)).sharedPreferences);
        assertSame(resolve(null, WorkScope.class), ((ComponentBundle) resolve(null, ComponentBundle.class)).workScope);
        AppServices services = (AppServices) resolve(null, AppServices.class);
        assertEquals(0, services.kind);
        assertSame(resolve(null, Cache.class), services.cache);
        // The same product type under the AppConfig qualifier is a separate binding: kind 1
        // instead of 0, carrying config and preferences where the plain one carries a cache.
        AppServices configured = (AppServices) resolve(AppConfig.class, AppServices.class);
        assertEquals(1, configured.kind);
        assertSame(((AppConfig) resolve(null, AppConfig.class)).config, configured.config);
        assertSame(prefs, configured.sharedPreferences);
    }

    @Test
    public void singlesAreBuiltOnceAndFactoriesOnEachResolve() {
        assertSame(resolve(null, PrefsRepository.class), resolve(null, PrefsRepository.class));
        assertNotSame(resolve(null, ActionImpl.class), resolve(null, ActionImpl.class));
    }

    @Test
    public void anUnboundDependencyFailsTheProduct() {
        // A fresh scope with only a Context bound, so the holder's factory reaches a dependency
        // nothing in this scope provides.
        BindingScope scope = new BindingScope();
        scope.instance(null, ClassKeyUtil.keyOf(Context.class), app);
        scope.single(null, ClassKeyUtil.keyOf(ComponentHolder.class), ComponentHolderFactory.INSTANCE);
        try {
            scope.get(null, ClassKeyUtil.keyOf(ComponentHolder.class), null);
            fail();
        } catch (IllegalStateException expected) {
            // The message must contain the name of ShortcutComponentD, the dependency left unbound
            // here.
            assertTrue(expected.getMessage().contains(ShortcutComponentD.class.getName()));
        }
        try {
            // The app container has no binding for ObjectHolder, so resolving it fails the same
            // way.
            resolve(null, ObjectHolder.class);
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
