/*
 * Carries the four values an icon key is built from: the component's package and activity names,
 * and an icon resource given by name and by id.
 */
package app.core;

/**
 * What makeIconKey builds a key from.
 */
public final class IconRequest {
    public final String packageName;
    public final String activityName;
    public final String resourceName;
    public final int resourceId;

    public IconRequest(String packageName, String activityName, String resourceName, int resourceId) {
        this.packageName = packageName;
        this.activityName = activityName;
        this.resourceName = resourceName;
        this.resourceId = resourceId;
    }
}
