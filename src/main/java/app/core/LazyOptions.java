package app.core;

import kotlin.Lazy;

/**
 * A lazily computed value; hands on to Kotlin's lazy.
 */
public final class LazyOptions {
    public final Lazy lazy;

    public LazyOptions(Lazy lazy) {
        this.lazy = lazy;
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
