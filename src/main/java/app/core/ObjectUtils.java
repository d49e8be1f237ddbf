/*
 * Null-safe equality: two nulls are equal, one null against a non-null is not.
 */
package app.core;

import java.util.Objects;

public abstract class ObjectUtils {
    public static boolean equals(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
