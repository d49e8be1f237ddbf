/*
 * Builds an ACTION_CREATE_SHORTCUT intent with no component, data or extras.
 */
package app.core;

import android.content.Intent;

public abstract class ShortcutIntents {
    public static Intent buildIntent(ShortcutTarget target) {
        return new Intent(Intent.ACTION_CREATE_SHORTCUT);
    }
}
