/*
 * On every change notification, reads the system haptic flag through the resolver and writes it
 * into the controller's systemVibrateOn field.
 */
package app.core;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;

/** Re-reads the system vibrate and haptic settings into the controller when they change. */
public final class SettingsObserver extends ContentObserver {
    public final HapticFeedbackController controller;
    public final ContentResolver resolver;

    public SettingsObserver(HapticFeedbackController controller, ContentResolver resolver, Handler handler) {
        // The handler decides which thread onChange is delivered on.
        super(handler);
        this.controller = controller;
        this.resolver = resolver;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // selfChange is ignored; each call reads the current value fresh.
        controller.systemVibrateOn = HapticFeedbackController.isSystemHapticEnabled(resolver);
    }
}
