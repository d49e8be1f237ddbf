/*
 * Declares one boolean flag, default false, read from the measurement flag content URI.
 */
package app.core;

import android.net.Uri;

public final class InstanceIdFlags implements FlagRegistry {
    public static final Flag INSTANCE_ID_DISABLED;

    static {
        Uri uri = FlagConfig.contentUri();
        INSTANCE_ID_DISABLED = new FlagFactory(uri, false, true)
                .booleanFlag("measurement.integration.disable_firebase_instance_id", false);
    }
}
