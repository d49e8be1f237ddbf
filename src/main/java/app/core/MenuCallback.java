/*
 * Callbacks for a menu closing, optionally with all its parents, and for a sub-menu opening.
 */
package app.core;

public interface MenuCallback {
    void onCloseMenu(MenuModel menu, boolean closeAll);

    boolean onOpenSubMenu(MenuModel menu);
}
