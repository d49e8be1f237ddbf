package app.core;

/**
 * An item shown in a list; info names it by id and type.
 */
public class ListItem {
    public final ItemRef info;

    public ListItem(ItemRef info) {
        this.info = info;
    }
}
