/*
 * Adds the activity name to IconKey's package, resource name and resource id.
 */
package app.core;

/**
 * The key of an activity's icon.
 */
public final class PackageIconKey extends IconKey {
    public final String activityName;

    public PackageIconKey(String packageName, String activityName, String resourceName, int resourceId) {
        super(packageName, resourceName, resourceId);
        this.activityName = activityName;
    }
}
