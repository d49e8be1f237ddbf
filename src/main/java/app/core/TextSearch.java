package app.core;

import kotlin.text.StringsKt;

public abstract class TextSearch {
    /** Kotlin's indexOf; the mask is the callers' default-argument mask, and the values passed are its defaults. */
    public static int indexOf(CharSequence text, String query, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, query, startIndex, ignoreCase);
    }
}
