package app.core;

import java.util.Collections;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The packages whose items get no activity badge (the launcher's own), made on first use.
 */
public final class LazySet implements Lazy {
    public final Lazy delegate;

    public LazySet(LazyMode mode) {
        this.delegate = LazyKt.lazy(LazyThreadSafetyMode.values()[mode.ordinal()],
                () -> Collections.singleton("dralalio.launcher"));
    }

    @Override
    public Object getValue() {
        return delegate.getValue();
    }

    @Override
    public boolean isInitialized() {
        return delegate.isInitialized();
    }
}
