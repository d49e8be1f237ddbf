package app.core;

import android.util.Log;

/** Writes the app's log lines under one tag; errors is its error channel. */
public class LogWriter {
    public final String tag;
    public final Channel errors;

    public LogWriter(String tag) {
        this.tag = tag;
        this.errors = new Channel(Log.ERROR, tag);
    }

    public final String getTag() {
        return tag;
    }

    /** One log level of a writer: each line is the message and its argument. */
    public static final class Channel {
        public final int priority;
        public final String tag;

        public Channel(int priority, String tag) {
            this.priority = priority;
            this.tag = tag;
        }

        public final void write(String message, Object arg) {
            Log.println(priority, tag, message + ": " + arg);
        }
    }
}
