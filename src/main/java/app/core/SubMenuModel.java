package app.core;

/** A sub-menu opened from an item of its parent menu. */
public final class SubMenuModel extends MenuModel {
    public final Object item;

    public SubMenuModel(MenuModel parent, Object item) {
        super(parent);
        this.item = item;
    }
}
