/*
 * ensureLoaded builds one sonification AudioAttributes for each of four usages and caches each
 * under its channel name. attributesFor then reads that cache. A lookup made before ensureLoaded
 * finds nothing and returns null. Both methods lock the class, so loading and lookups do not
 * overlap.
 */
package app.core;

import android.media.AudioAttributes;

import java.util.HashMap;

/** Audio attributes that a vibration plays with, by channel name. */
public abstract class VibrationAudioAttributes {
    public static final HashMap<String, AudioAttributes> byName = new HashMap<>();

    public static synchronized void ensureLoaded() {
        // A filled map means the attributes are already built, so later calls do nothing.
        if (!byName.isEmpty()) {
            return;
        }
        int[] usages = {AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.USAGE_ALARM,
                AudioAttributes.USAGE_NOTIFICATION, AudioAttributes.USAGE_NOTIFICATION_RINGTONE};
        for (int usage : usages) {
            byName.put(ChannelNames.nameOf(usage), new AudioAttributes.Builder().setUsage(usage)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());
        }
    }

    /** Haptic feedback plays on the touch (sonification) channel. */
    public static int hapticUsage() {
        return AudioAttributes.USAGE_ASSISTANCE_SONIFICATION;
    }

    public static synchronized AudioAttributes attributesFor(String name) {
        // Gives null for a name that is not among the cached channels.
        return byName.get(name);
    }
}
