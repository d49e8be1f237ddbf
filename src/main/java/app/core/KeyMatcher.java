/*
 * Compares two keys with Kotlin's null-aware equality, where two nulls match.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class KeyMatcher {
    public static boolean matches(Object key, Object expected) {
        return Intrinsics.areEqual(key, expected);
    }
}
