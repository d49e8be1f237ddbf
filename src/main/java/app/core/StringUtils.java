/*
 * Null-tolerant wrappers over Kotlin's StringsKt tests, with case sensitivity chosen per call.
 */
package app.core;

import kotlin.text.StringsKt;

/** Kotlin's string tests with an ignore-case switch. */
public abstract class StringUtils {
    /**
     * A null text returns false at once instead of reaching StringsKt.
     */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text != null && StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean contains(String text, String part, boolean ignoreCase) {
        return text != null && StringsKt.contains(text, part, ignoreCase);
    }

    /**
     * Unlike the other two, nulls pass straight to StringsKt.equals, where two nulls compare as
     * equal.
     */
    public static boolean equals(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }
}
