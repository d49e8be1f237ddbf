package app.core;

import java.util.List;

/**
 * Loads an item owner's items from its source.
 */
public final class ReloadBlock {
    public final ItemOwner owner;

    public ReloadBlock(ItemOwner owner) {
        this.owner = owner;
    }

    public List getItems() {
        return (List) owner.source.invoke();
    }
}
