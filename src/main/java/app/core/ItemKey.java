/*
 * Pairs an item's id and type; IconRow uses it to name its item.
 */
package app.core;

public final class ItemKey {
    public final int itemId;
    public final int itemType;

    public ItemKey(int itemId, int itemType) {
        this.itemId = itemId;
        this.itemType = itemType;
    }
}
