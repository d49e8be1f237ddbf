package app.core;

/**
 * An app in the app store, named by its label (its text when sorted).
 */
public class AppInfo {
    public final String label;
    public final PackageKey component;

    public AppInfo(String label, PackageKey component) {
        this.label = label;
        this.component = component;
    }

    @Override
    public String toString() {
        return label;
    }
}
