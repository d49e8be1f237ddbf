/*
 * Static helpers that read the platform release string and map an audio usage constant to a short
 * channel name.
 */
package app.core;

import android.media.AudioAttributes;
import android.os.Build;

public abstract class ChannelNames {
    public static String getReleaseOrCodename() {
        return Build.VERSION.RELEASE_OR_CODENAME;
    }

    /** The name of an audio usage channel. */
    public static String nameOf(int usage) {
        switch (usage) {
            case AudioAttributes.USAGE_ALARM:
                return "alarm";
            case AudioAttributes.USAGE_NOTIFICATION:
                return "notification";
            case AudioAttributes.USAGE_NOTIFICATION_RINGTONE:
                return "ringtone";
            // Any usage other than alarm, notification or ringtone, including unknown values,
            // falls back to "touch".
            default:
                return "touch";
        }
    }
}
