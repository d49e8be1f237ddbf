/*
 * Builds and runs the options dialog for one home-screen tile. The constructor looks up the tile's
 * stored item, resolves an AppOptionsProvider for that item from the binding scope, and lets the
 * provider fill rows with its options. The dialog shows through the DialogPreparer that show hands
 * to showDialog. That preparer runs prepare, which appends the app's shortcuts to rows and then
 * adds one label per row to the adapter, so each adapter position is also a row index. onClick
 * uses that index to turn the chosen position back into its row.
 */
package app.core;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.view.View;
import android.widget.ArrayAdapter;

import dralalio.launcher.dialog.DialogManagerImpl;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

/**
 * An app's options menu on the home screen: the options AppOptionsProvider builds for the app,
 * then the app's shortcuts, which load before the dialog shows. Choosing an option hands it to the
 * provider for the tile; choosing a shortcut starts it.
 */
public final class AppOptionsMenu implements DialogInterface.OnClickListener {
    public final BindingScope container;
    public final InstalledApps apps;
    public final View tile;
    public final AppItem item;
    public final AppOptionsProvider provider;
    public final ArrayList<Object> rows = new ArrayList<>();
    public final ArrayAdapter<CharSequence> labels;
    public final DialogCallback dialog;

    public AppOptionsMenu(BindingScope container, View tile, LauncherActivityInfo app) {
        this.container = container;
        this.apps = (InstalledApps) AppBindings.get(container, InstalledApps.class);
        this.tile = tile;
        this.item = apps.configReader.findItem(apps.itemId(app), false);
        // The item is passed as the resolve parameters, so the provider's binding can build it for
        // this one app.
        this.provider = (AppOptionsProvider) container.resolve(null, ClassKeyUtil.keyOf(AppOptionsProvider.class), item);
        provider.collectOptions(item, rows);
        // The adapter starts empty; labels are added only in prepare, once every row is known.
        this.labels = new ArrayAdapter<>(tile.getContext(), android.R.layout.simple_list_item_1);
        // This menu is the dialog's click listener, so a choice arrives in onClick as an adapter
        // position.
        this.dialog = new DialogCallback(new AlertDialog.Builder(tile.getContext()).setAdapter(labels, this).create());
    }

    /** Adds the shortcuts of the app the loader resolves, then lists every row. */
    public void prepare() {
        // The loader does not suspend, so it runs here at once.
        AppItem resolved = (AppItem) new ShortcutsLoader(provider, null).invoke(null, null);
        // A null result skips the shortcut query, and the menu lists only the provider's options.
        if (resolved != null) {
            LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery();
            ShortcutCompat.configureQuery(query);
            query.setPackage(resolved.componentName.getPackageName());
            ShortcutHost host = (ShortcutHost) AppBindings.get(container, ShortcutHost.class);
            // Shortcuts are queried for the user of the tile's launcher entry and go after the
            // options, one row each.
            for (ShortcutInfo shortcut : apps.launcherApps.getShortcuts(query, ((LauncherActivityInfo) tile.getTag()).getUser())) {
                rows.add(new ShortcutInfoAdapter(apps.users, host, shortcut));
            }
        }
        for (Object row : rows) {
            // An OptionItem falls back to its summary when it has no title; a row of any type
            // other than OptionItem, MediaOption or ShortcutInfoAdapter fails here with
            // ClassCastException.
            labels.add(row instanceof OptionItem ? (((OptionItem) row).title != null ? ((OptionItem) row).title : ((OptionItem) row).summary)
                    : row instanceof MediaOption ? ((MediaOption) row).title : ((ShortcutInfoAdapter) row).getShortLabel());
        }
    }

    public Object show(DialogManagerImpl manager, Continuation continuation) {
        return ShowDialogContinuationKt.showDialog(new DialogPreparer(this::prepare), manager, item, dialog, continuation);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Each row added exactly one label in order, so which (for example 3) picks the fourth
        // row.
        Object row = rows.get(which);
        if (row instanceof ShortcutInfoAdapter) {
            ShortcutInfo shortcut = ((ShortcutInfoAdapter) row).shortcutInfo;
            ShortcutCompat.startShortcut(apps.launcherApps, shortcut.getPackage(), shortcut.getId(), null, shortcut.getUserHandle());
        } else if (row instanceof OptionItem && (((OptionItem) row).style & 4) == 0) {
            // The option's ordinal becomes the event type, which AppLauncher maps back through
            // AppOption.values(). An OptionItem whose style has the 4 bit set is not handed on,
            // and a MediaOption row does nothing here.
            provider.onEvent(new ClickEvent(((OptionItem) row).option.ordinal(), tile));
        }
    }
}
