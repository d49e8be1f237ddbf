package app.core;

/**
 * What a list screen's toolbar shows.
 */
public final class ToolbarInfo {
    public final String title;
    public final boolean showSearch;
    public final int mode;
    public final boolean showMenu;

    /** The mask is the callers' default-argument mask; nothing here is defaulted. */
    public ToolbarInfo(String title, boolean showSearch, int mode, boolean showMenu, int mask) {
        this.title = title;
        this.showSearch = showSearch;
        this.mode = mode;
        this.showMenu = showMenu;
    }
}
