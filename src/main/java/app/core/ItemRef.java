package app.core;

/**
 * An item by id and type, as table Oc stores it in item_id and item_type.
 */
public final class ItemRef {
    public final int itemId;
    public final int itemType;

    public ItemRef(int itemId, int itemType) {
        this.itemId = itemId;
        this.itemType = itemType;
    }
}
