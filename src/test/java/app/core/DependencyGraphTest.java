/*
 * Checks the application's DependencyGraph: the root it produces is cached and its parts share one
 * AppModule. A bare DependencyGraph placeholder throws until filled, and Providers.provide
 * memoizes a factory while passing an existing ComponentProvider through unchanged.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import dralalio.launcher.LauncherApplication;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DependencyGraphTest {

    @Test
    public void theAppsGraphProducesItsRootFromTheModule() {
        LauncherApplication app = (LauncherApplication) RuntimeEnvironment.getApplication();
        List root = (List) app.graph.get();
        // A second get returns the same root list, so the graph builds it once.
        assertSame(root, app.graph.get());
        assertEquals(4, root.size());
        AppModule module = (AppModule) root.get(0);
        // settings (kind 9) from the module and the config provider, which produces from the module
        assertEquals(List.of(module, List.of(module)), root.get(1));
        assertEquals(List.of(module), root.get(3));
        // the graph factory holds both placeholders, filled once the graph is built
        List graph = (List) root.get(2);
        // The first placeholder caches what it returns; the second yields a list headed by the
        // shared module.
        DependencyGraph first = (DependencyGraph) graph.get(1);
        DependencyGraph second = (DependencyGraph) graph.get(2);
        Object scoped = first.get();
        assertSame(scoped, first.get());
        List composite = (List) second.get();
        assertSame(module, composite.get(0));
    }

    @Test(expected = IllegalStateException.class)
    public void aPlaceholderFailsBeforeItIsFilled() {
        new DependencyGraph().get();
    }

    @Test
    public void provideAsksItsFactoryOnce() {
        int[] calls = {0};
        // The counter sits in an array so the lambda can change it; after two get calls it is
        // still 1.
        ComponentProvider provider = Providers.provide(() -> ++calls[0]);
        assertSame(provider, Providers.provide(provider));
        assertEquals(1, provider.get());
        assertEquals(1, provider.get());
        assertEquals(1, calls[0]);
    }
}
