/*
 * Uppercases one char for a locale, returning a String because the result can be longer than one
 * character.
 */
package app.core;

import java.util.Locale;

import kotlin.text.CharsKt;

public abstract class CharCaseUtils {
    public static String toUpperCase(char c, Locale locale) {
        return CharsKt.uppercase(c, locale);
    }
}
