package app.core;

import kotlin.Lazy;

/**
 * LazyValue under another name: a value built on first access by Kotlin's lazy.
 */
public final class LazyOptions extends LazyValue {

    public LazyOptions(Lazy lazy) {
        super(lazy);
    }
}
