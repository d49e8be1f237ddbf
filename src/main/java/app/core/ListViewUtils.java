package app.core;

import android.widget.AbsListView;

public abstract class ListViewUtils
{
    /**
     * The selected-child-view flag goes through PackageApiCompat, and isSelectedChildViewEnabled reads it back.
     */
    public static void setSelectedChildViewEnabled(final AbsListView absListView, final boolean enabled) {
        PackageApiCompat.setSelectedChildViewEnabled(absListView, enabled);
    }
    
    public static boolean isSelectedChildViewEnabled(final AbsListView absListView) {
        return PackageApiCompat.isSelectedChildViewEnabled(absListView);
    }
}
