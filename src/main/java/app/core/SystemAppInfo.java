package app.core;

/**
 * An app that came with the system: its ApplicationInfo flags, whether the user hid it, and how
 * often it was launched.
 */
public final class SystemAppInfo extends AppInfo {
    public final long flags;
    public final boolean hidden;
    public final int launchCount;

    public SystemAppInfo(String label, PackageKey component, long flags, boolean hidden, int launchCount) {
        super(label, component);
        this.flags = flags;
        this.hidden = hidden;
        this.launchCount = launchCount;
    }
}
