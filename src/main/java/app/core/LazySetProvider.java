/*
 * Holds a set of providers and, on the first get, turns it into a set of their values. Later calls
 * return a read-only view of that cached set.
 */
package app.core;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetProvider implements InstanceProvider {
    public volatile Set cachedSet = null;
    public volatile Set pendingProviders = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public LazySetProvider(Collection providers) {
        this.pendingProviders.addAll(providers);
    }

    @Override
    public final Object get() {
        // The providers are resolved once, on first access.
        if (pendingProviders != null) {
            synchronized (this) {
                if (pendingProviders != null) {
                    // The check is repeated under the lock so that two threads racing past the
                    // outer check build the set only once.
                    cachedSet = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    drainPendingProviders();
                }
            }
        }

        return Collections.unmodifiableSet(cachedSet);
    }

    public final void drainPendingProviders() {
        synchronized (this) {
            for (InstanceProvider provider : (Set<InstanceProvider>) this.pendingProviders) {
                this.cachedSet.add(provider.get());
            }

            // Nulling the pending set marks the work done, and get checks exactly this before
            // locking.
            pendingProviders = null;
        }
    }
}
