package app.core;

import java.util.List;

/**
 * A built page or section: its title and items (SettingsLinkItem or nested SettingsGroup), in
 * the order shown.
 */
public final class SettingsGroup {
    public final String key;
    public final CharSequence title;
    public final boolean showBack;
    public final List<Object> items;

    public SettingsGroup(String key, CharSequence title, boolean showBack, List<Object> items) {
        this.key = key;
        this.title = title;
        this.showBack = showBack;
        this.items = items;
    }
}
