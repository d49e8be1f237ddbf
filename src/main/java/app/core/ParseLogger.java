package app.core;

import android.util.Log;

import java.util.ArrayList;

/** Collects the warnings met while parsing an animation. */
public final class ParseLogger {
    public final ArrayList<String> warnings = new ArrayList<>();

    public final void warn(String message) {
        Log.w("ParseLogger", message);
        warnings.add(message);
    }
}
