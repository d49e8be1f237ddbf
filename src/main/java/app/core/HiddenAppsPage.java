package app.core;

import android.text.TextUtils;

import dralalio.launcher.LauncherApplication;
import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

import java.util.ArrayList;

/**
 * The hidden-apps list as a settings screen: its header, its toolbar count and a switch per
 * system app it offers, from the loaded apps. The switches select the app items they show (an app
 * in two profiles shows twice); the hide entry adds them to the blacklist.
 */
public final class HiddenAppsPage extends SettingsPage {
    public final InstalledApps apps;
    public final HiddenAppsList list;

    public HiddenAppsPage(SettingsEnvironment environment) {
        super(environment, "KEY_SCREEN_HIDE_APPS");
        BindingScope container = ((LauncherApplication) context.getApplicationContext()).container;
        this.apps = (InstalledApps) AppBindings.get(container, InstalledApps.class);
        this.list = (HiddenAppsList) AppBindings.get(container, HiddenAppsList.class);
    }

    @Override
    public SettingsGroup build(SettingsDataProvider provider, SettingsListBuilder outputBuilder) {
        // Refilled first, so launch counts and hidden flags are current.
        apps.fillStores();
        list.selectedCount = apps.packageState.blacklist.size();
        SettingsListBuilder builder = new SettingsListBuilder(outputBuilder, key);
        HeaderItem header = (HeaderItem) list.getItems().get(0);
        builder.title = TextUtils.concat(header.title, "\n", header.description);
        SettingsLinkItem toolbar = new SettingsLinkItem("KEY_HIDE_APPS_TOOLBAR");
        toolbar.title = list.getToolbarInfo().title;
        builder.addItem(toolbar);
        for (Object next : (Iterable) list.buildItems(new ArrayList(apps.appModule.appStore), null)) {
            final String packageName = ((AppInfo) next).packageKey.packageName;
            AppItem shown = null;
            for (Object item : apps.packageState.items) {
                shown = ((AppItem) item).packageKey == ((AppInfo) next).packageKey ? (AppItem) item : shown;
            }
            final AppItem item = shown;
            SettingsLinkItem row = new SettingsLinkItem(packageName);
            row.title = ((AppInfo) next).label;
            row.checked = list.selectedItems.contains(item);
            row.toggle = on -> {
                list.selectedItems.remove(item);
                if (on) {
                    list.selectedItems.add(item);
                }
                return refresh();
            };
            builder.addItem(row);
        }
        builder.addItem(entry("KEY_HIDE_SELECTED", R.string.app_options_app_list_blacklist_add, event -> hideSelected()));
        SettingsGroup group = builder.build();
        outputBuilder.addItem(group);
        return group;
    }

    /** Hides every selected app, then shows the list again from the new state. */
    public void hideSelected() {
        for (Object item : apps.packageState.items) {
            if (list.selectedItems.contains(item)) {
                apps.packageState.blacklist.add(item);
            }
        }
        list.selectedItems.clear();
        apps.owner.notifyChanged();
        refresh();
    }

    public boolean refresh() {
        ((SettingsActivity) ((SettingsViewModel) owner).activity).screenController.refresh();
        return true;
    }
}
