package app.core;

/**
 * An item in the drawer's lists, shown under its label. Items are installed and have no app-info
 * page unless a kind says otherwise.
 */
public abstract class ListItem {
    public final String label;

    protected ListItem(String label) {
        this.label = label;
    }

    public boolean isInstalled() {
        return true;
    }

    public boolean hasAppInfo() {
        return false;
    }
}
