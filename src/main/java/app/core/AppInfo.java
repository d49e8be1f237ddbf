package app.core;

/**
 * An app in the app store, named by its label (its text when sorted).
 */
public class AppInfo {
    public final String label;
    public final PackageKey packageKey;

    public AppInfo(String label, PackageKey packageKey) {
        this.label = label;
        this.packageKey = packageKey;
    }

    @Override
    public String toString() {
        return label;
    }
}
