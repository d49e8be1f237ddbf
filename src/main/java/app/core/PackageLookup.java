package app.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public abstract class PackageLookup {
    /**
     * The installed package's application info; matchUninstalled also finds packages removed
     * with their data kept. Throws NameNotFoundException when there is none.
     */
    public static ApplicationInfo getApplicationInfo(PackageManager packageManager, String packageName,
                                                  boolean matchUninstalled)
            throws PackageManager.NameNotFoundException {
        return packageManager.getApplicationInfo(packageName,
                matchUninstalled ? PackageManager.MATCH_UNINSTALLED_PACKAGES : 0);
    }
}
