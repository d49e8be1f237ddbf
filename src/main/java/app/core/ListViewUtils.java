package app.core;

import android.widget.AbsListView;

public abstract class ListViewUtils
{
    /**
     * Scroll state goes through PackageApiCompat, and isScrollEnabled reads back the same flag.
     */
    public static void setScrollEnabled(final AbsListView absListView, final boolean enabled) {
        PackageApiCompat.setSelectedChildViewEnabled(absListView, enabled);
    }
    
    public static boolean isScrollEnabled(final AbsListView absListView) {
        return PackageApiCompat.isSelectedChildViewEnabled(absListView);
    }
}
