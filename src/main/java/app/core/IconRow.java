/*
 * Holds one CustomIcon row as immutable values: its row id, the item key it applies to, the icon
 * resource and component names, the sourceIppn and launcherIppn icon pack package names, its flags
 * and a timestamp.
 */
package app.core;

/**
 * A row of the CustomIcon table.
 */
public final class IconRow {
    public final long id;
    public final ItemKey key;
    public final String resourceName;
    public final String packageName;
    public final String className;
    public final String sourceIppn;
    public final String launcherIppn;
    public final int flags;
    public final long timestamp;

    public IconRow(long id, ItemKey key, String resourceName, String packageName, String className, String sourceIppn,
            String launcherIppn, int flags, long timestamp) {
        this.id = id;
        this.key = key;
        this.resourceName = resourceName;
        this.packageName = packageName;
        this.className = className;
        this.sourceIppn = sourceIppn;
        this.launcherIppn = launcherIppn;
        this.flags = flags;
        this.timestamp = timestamp;
    }
}
