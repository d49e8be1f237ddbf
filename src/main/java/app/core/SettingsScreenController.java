package app.core;

/**
 * The controller a page creates for itself: padding is the list's top padding, fitsSystemWindows
 * keeps the list clear of the status bar the activity lays out behind. mask marks the arguments
 * left at their defaults (bit 4: padding, whose default is 0).
 */
public final class SettingsScreenController extends ScreenController {
    public SettingsScreenController(SettingsHost host, ScreenNode node, int padding,
                                    boolean fitsSystemWindows, int mask) {
        super(host, node);
        list.setPadding(0, (mask & 4) != 0 ? 0 : padding, 0, 0);
        view.setFitsSystemWindows(fitsSystemWindows);
    }
}
