package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A list screen of apps from the app store: fixed items, a toolbar, and the app rows that
 * buildItems picks from the store's apps. Items the user selects are kept in selectedItems;
 * selectedCount is the number already chosen before (shown beside the selection).
 */
public abstract class AppListBase {
    public final Object appStore;
    public final int kind;
    public final ResourceProvider dependencyProvider;
    public final Context context;
    public final List selectedItems = new ArrayList();
    public int selectedCount;

    /** The mask is the callers' default-argument mask; nothing here is defaulted. */
    public AppListBase(Object appStore, int kind, ResourceProvider dependencyProvider, int mask) {
        this.appStore = appStore;
        this.kind = kind;
        this.dependencyProvider = dependencyProvider;
        this.context = dependencyProvider.context;
        SharedTrackingPrefs.init(context);
    }

    public abstract boolean hasSearch();

    public abstract List getItems();

    public abstract ToolbarInfo getToolbarInfo();

    public abstract Object buildItems(ArrayList list, Continuation continuation);

    public abstract boolean isAppItem(AppInfo appInfo);
}
