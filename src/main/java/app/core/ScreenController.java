/*
 * Builds one settings screen's views. The constructor wraps a vertical LinearLayout in a
 * ScrollView, adds it to the host's root view and fills it. refresh rebuilds the page's
 * SettingsGroup from the data provider and turns it into rows, with nested groups flattened into
 * the same list, and dispose detaches the scroll view again.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

/**
 * One shown settings screen: its view (a list of the page's items) added to the host's root view
 * until dispose removes it. screen is the SettingsScreen shown, listener navigates.
 */
public class ScreenController {
    public final SettingsScreen screen;
    public final SettingsScreenListener listener;
    public final SettingsPage page;
    public final SettingsDataProvider provider;
    public final ViewGroup parent;
    public final LinearLayout list;
    public final View view;
    /**
     * The group from the most recent refresh, replaced each time refresh runs.
     */
    public SettingsGroup group;

    public ScreenController(SettingsHost host, ScreenNode node) {
        this.screen = node.screen;
        this.listener = node.listener;
        this.page = node.page;
        this.provider = node.provider;
        this.parent = host.getRootView();
        Context context = parent.getContext();
        this.list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(list);
        this.view = scrollView;
        parent.addView(view);
        refresh();
    }

    public final void refresh() {
        // Clears the old rows first, so repeated refreshes replace the rows instead of appending
        // to them.
        list.removeAllViews();
        // Each refresh uses a new SettingsListBuilder, with a null first argument and the page's
        // key.
        this.group = page.build(provider, new SettingsListBuilder(null, page.key));
        addGroup(list, group);
    }

    public final void dispose() {
        parent.removeView(view);
    }

    /**
     * Writes rows depth-first: a header comes before its group's items, and a nested group is
     * expanded where it sits. For example, a titled group holding A, a titled subgroup with B, and
     * C yields header, A, subheader, B, C.
     */
    public static void addGroup(LinearLayout list, SettingsGroup group) {
        Context context = list.getContext();
        if (group.title != null) {
            TextView header = new TextView(context);
            header.setText(group.title);
            header.setTag(group.key);
            list.addView(header);
        }
        for (Object item : group.items) {
            if (item instanceof SettingsGroup) {
                addGroup(list, (SettingsGroup) item);
                continue;
            }
            // Any item that is not a SettingsGroup must be a SettingsLinkItem, or this cast throws
            // ClassCastException.
            final SettingsLinkItem link = (SettingsLinkItem) item;
            // An explicit title wins over titleResId; a resource id of 0 means no resource, which
            // leaves the title null.
            CharSequence title = link.title != null ? link.title
                    : link.titleResId != 0 ? context.getString(link.titleResId) : null;
            TextView row;
            // An item with a toggle becomes a Switch and its action is ignored; any other item
            // becomes a TextView that is clickable only when it has an action.
            if (link.toggle != null) {
                Switch toggle = new Switch(context);
                toggle.setChecked(link.checked);
                // The listener is attached after setChecked, so the initial state does not fire
                // onToggle.
                toggle.setOnCheckedChangeListener(
                        (CompoundButton button, boolean on) -> link.toggle.onToggle(on));
                row = toggle;
            } else {
                row = new TextView(context);
                if (link.action != null) {
                    row.setOnClickListener(v -> link.action.onClick(new ClickEvent(0, v)));
                }
            }
            // The subtitle is put on a second line of the same text.
            row.setText(link.subtitle != null ? title + "\n" + link.subtitle : title);
            // link.icon is a drawable resource id shown at the start edge; 0 shows no icon.
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(link.icon, 0, 0, 0);
            // Tags each row with its item key, just as headers are tagged with their group key.
            row.setTag(link.key);
            list.addView(row);
        }
    }
}
