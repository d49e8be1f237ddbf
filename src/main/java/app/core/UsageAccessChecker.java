/*
 * Asks the app-ops service whether the usage-stats operation is allowed for this app's own uid and
 * package.
 */
package app.core;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

/**
 * Tells whether the user has granted this app usage access.
 */
public final class UsageAccessChecker {
    public final Context context;

    public UsageAccessChecker(Context context) {
        this.context = context;
    }

    public boolean isGranted() {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts; any other mode, MODE_DEFAULT included, reads as not granted.
        return appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }
}
