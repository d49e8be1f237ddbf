package app.core;

/**
 * The package an item belongs to.
 */
public final class PackageKey {
    public final String packageName;

    public PackageKey(String packageName) {
        this.packageName = packageName;
    }
}
