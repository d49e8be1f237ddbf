package app.core;

import android.os.Build;

/**
 * Messaging bundles carry the sender as an android.app.Person under "sender_person" from API 28;
 * earlier ones carry only its name under "sender".
 */
public abstract class SenderFlags {
    public static final boolean useSenderPerson = Build.VERSION.SDK_INT >= 28;
}
