package app.core;

/**
 * The key used when there is no package: the item's default icon.
 */
public final class FallbackIconKey extends IconKey {
    public FallbackIconKey(String resourceName, int resourceId) {
        super("", resourceName, resourceId);
    }
}
