package app.core;

import android.content.Context;

public abstract class TextJoiner {
    /**
     * The two texts joined by the format string formatRes (its %1$s and %2$s); the two ints and
     * the mask are Kotlin's default arguments and change nothing here.
     */
    public static String join(Context context, int formatRes, int unused1, int unused2, CharSequence first, CharSequence second, int mask) {
        return context.getString(formatRes, first, second);
    }
}
