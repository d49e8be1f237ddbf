package app.core;

import android.content.ComponentName;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public abstract class AppUtils {
    public static boolean isSameComponent(ComponentName a, ComponentName b) {
        return a != null && a.equals(b);
    }

    /**
     * Closes after a use block; a close failure is added to the block's own failure.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
