/*
 * Checks the lazy provider types: LazySetProvider resolves its InstanceProviders only on the first
 * get, into an unmodifiable set, and makes a concurrent caller wait until that set is complete.
 * ServiceContainer is checked for wiring its three providers to itself and its parent with fixed
 * kinds, and ObjectFactory for returning a new ObjectHolder on each call.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;

public class ProvidersTest {

    @Test
    public void lazySetResolvesItsProvidersOnceIntoAnUnmodifiableSet() {
        int[] calls = {0};
        // Provider a counts its calls, so the test can see it runs once even though it is listed
        // twice.
        InstanceProvider a = () -> "a" + ++calls[0];
        InstanceProvider b = () -> "b";
        LazySetProvider provider = new LazySetProvider(Arrays.asList(a, b, a));
        // Nothing is resolved at construction time.
        assertEquals(0, calls[0]);
        Set set = (Set) provider.get();
        assertEquals(Set.of("a1", "b"), set);
        assertEquals(set, provider.get());
        // The duplicate provider was resolved once, and the second get reused the set rather than
        // resolving again.
        assertEquals(1, calls[0]);
        // The pending provider list is cleared once resolution is done.
        assertNull(provider.pendingProviders);
        try {
            // The returned set must reject additions.
            set.add("c");
            throw new AssertionError();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void aSecondCallerWaitsWhileTheFirstFillsTheSet() throws Exception {
        // started tells the test the first thread is inside the slow provider; release lets that
        // provider return.
        CountDownLatch started = new CountDownLatch(1), release = new CountDownLatch(1);
        LazySetProvider provider = new LazySetProvider(Arrays.<InstanceProvider>asList(() -> "a", () -> {
            started.countDown();
            try {
                release.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return "b";
        }));
        Thread first = new Thread(provider::get);
        first.start();
        started.await();
        int[] seen = {-1};
        // Started while the first thread is blocked mid-resolution; it only sees size 2 if it
        // waits for the full set instead of reading a partial one.
        Thread second = new Thread(() -> seen[0] = ((Set) provider.get()).size());
        second.start();
        // The bounded join gives the second thread time to reach get before the first is released.
        second.join(500);
        release.countDown();
        second.join();
        first.join();
        assertEquals(2, seen[0]);
    }

    @Test
    public void serviceContainerBuildsItsProvidersOverItsParent() {
        ParentContainer parent = new ParentContainer();
        ServiceContainer container = new ServiceContainer(parent);
        // Only the primary provider also keeps a reference to the container itself.
        assertSame(container, container.primary.container);
        assertSame(parent, container.primary.parent);
        assertEquals(9, container.primary.kind);
        assertSame(parent, container.secondary.parent);
        assertEquals(0, container.secondary.kind);
        assertSame(parent, container.tertiary.parent);
        assertEquals(1, container.tertiary.kind);
    }

    @Test
    public void objectFactoryMakesANewHolderPerCall() {
        // Each call must give a new holder, so two calls are never the same object.
        Object first = ObjectFactory.INSTANCE.call();
        assertEquals(ObjectHolder.class, first.getClass());
        assertNotSame(first, ObjectFactory.INSTANCE.call());
    }
}
