package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a page's items under its key; build() makes the group. parent is the builder the
 * group is added to, if any.
 */
public final class SettingsListBuilder {
    public final SettingsListBuilder parent;
    public final String key;
    public final List<Object> items = new ArrayList<>();
    public CharSequence title;
    public boolean showBack = true;

    public SettingsListBuilder(SettingsListBuilder parent, String key) {
        this.parent = parent;
        this.key = key;
    }

    public void addItem(Object item) {
        items.add(item);
    }

    public SettingsGroup build() {
        return new SettingsGroup(key, title, showBack, new ArrayList<>(items));
    }
}
