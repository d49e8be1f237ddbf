package app.core;

import android.content.Context;

public abstract class ResourceStrings {
    /**
     * Formats formatRes with two texts: first is firstText (or firstRes's string), second is
     * secondText (or secondRes's string). mask is not read.
     */
    public static String formatString(Context context, int formatRes, int firstRes, int secondRes,
                                      CharSequence firstText, CharSequence secondText, int mask) {
        CharSequence first = firstText != null ? firstText : context.getString(firstRes);
        CharSequence second = secondText != null ? secondText : context.getString(secondRes);
        return context.getString(formatRes, first, second);
    }
}
