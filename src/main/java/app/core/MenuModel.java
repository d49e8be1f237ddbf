package app.core;

/** A menu; a sub-menu has the menu it opened from as parent. */
public class MenuModel {
    public final MenuModel parent;
    public boolean open = true;

    public MenuModel(MenuModel parent) {
        this.parent = parent;
    }

    public final MenuModel getRootMenu() {
        return parent == null ? this : parent.getRootMenu();
    }

    /** Closes this menu; closeAll also closes the menus it opened from. */
    public final void close(boolean closeAll) {
        open = false;
        if (closeAll && parent != null) {
            parent.close(true);
        }
    }
}
