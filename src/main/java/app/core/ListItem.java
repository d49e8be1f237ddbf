package app.core;

/**
 * An item shown in a list; info names it by id and type, and it is shown under its label. Items
 * are installed and have no app-info page unless a kind says otherwise.
 */
public class ListItem {
    public final ItemRef info;
    public final String label;

    public ListItem(ItemRef info) {
        this.info = info;
        this.label = null;
    }

    protected ListItem(String label) {
        this.info = null;
        this.label = label;
    }

    public boolean isInstalled() {
        return true;
    }

    public boolean hasAppInfo() {
        return false;
    }
}
