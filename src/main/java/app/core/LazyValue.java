package app.core;

import kotlin.Lazy;

/**
 * A value built on first access by Kotlin's lazy.
 */
public class LazyValue {
    public final Lazy lazy;

    public LazyValue(Lazy lazy) {
        this.lazy = lazy;
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
