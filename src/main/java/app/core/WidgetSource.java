package app.core;

/**
 * Where the launcher's widget comes from, and the item it shows.
 */
public class WidgetSource {
    public final ListItem item;

    public WidgetSource(ListItem item) {
        this.item = item;
    }

    public final ListItem getItem() {
        return item;
    }
}
