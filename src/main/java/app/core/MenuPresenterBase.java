package app.core;

/** Shows a menu and tells its callback when menus close or sub-menus open. */
public final class MenuPresenterBase {
    public final MenuModel menu;
    public MenuCallback callback;

    public MenuPresenterBase(MenuModel menu, MenuCallback callback) {
        this.menu = menu;
        this.callback = callback;
    }
}
