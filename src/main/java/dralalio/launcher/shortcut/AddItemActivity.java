package dralalio.launcher.shortcut;

import android.app.Activity;
import android.content.pm.LauncherApps;
import android.os.Bundle;

import app.core.PackageApiCompat;
import app.core.PlatformCompat;

/**
 * Receives the system's requests to pin a shortcut or widget to the launcher: a valid request is
 * accepted, then the activity closes.
 */
public final class AddItemActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LauncherApps.PinItemRequest request = (LauncherApps.PinItemRequest)
                PackageApiCompat.getPinItemRequest(getIntent(), LauncherApps.PinItemRequest.class);
        if (request != null && PlatformCompat.isPinRequestValid(request)) {
            PlatformCompat.acceptPinItem(request, null);
        }
        finish();
    }
}
