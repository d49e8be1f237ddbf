package app.core;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import java.util.Set;

/**
 * Kotlin's lazy and setOf, handed on to kotlin-stdlib.
 */
public abstract class KotlinHelpers {
    /** Mode 3 is the unsynchronized mode; any other mode is synchronized. */
    public static LazyValue lazy(int mode, Function0 initializer) {
        return new LazyValue(LazyKt.lazy(mode == 3 ? LazyThreadSafetyMode.NONE : LazyThreadSafetyMode.SYNCHRONIZED, initializer));
    }

    public static Set setOf(Object[] elements) {
        return SetsKt.setOf(elements);
    }
}
