package app.core;

/**
 * A widget in the drawer's lists; a shortcut widget shows an app shortcut.
 */
public final class WidgetItem extends ListItem {
    public final boolean shortcut;

    public WidgetItem(String label, boolean shortcut) {
        super(label);
        this.shortcut = shortcut;
    }
}
