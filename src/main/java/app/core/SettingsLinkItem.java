package app.core;

/**
 * One settings entry: a link that runs action when clicked, or a switch when toggle is set.
 */
public final class SettingsLinkItem {
    public final String key;
    public CharSequence title;
    public int titleResId;
    public CharSequence subtitle;
    public int icon;
    public ClickListener action;
    public ToggleListener toggle;
    public boolean checked;

    public SettingsLinkItem(String key) {
        this.key = key;
    }
}
