package app.core;

/**
 * What an icon is looked up by; the subclasses say where it comes from.
 */
public abstract class IconKey {
    public final String keyName;
    public final String resourceName;
    public final int resourceId;

    public IconKey(String keyName, String resourceName, int resourceId) {
        this.keyName = keyName;
        this.resourceName = resourceName;
        this.resourceId = resourceId;
    }

    public final String getKeyName() {
        return keyName;
    }
}
