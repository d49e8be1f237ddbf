package app.core;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

/**
 * A sorted list of ComparableItem whose updates reach the adapter that shows it.
 */
public final class SortedListWrapper implements CallbackHolder {
    public final RecyclerView.Adapter adapter;
    public final SortedList<ComparableItem> items;

    public SortedListWrapper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        this.items = new SortedList<>(ComparableItem.class, (SortedList.Callback) new ListUpdateDispatcher(this, 1));
    }

    public void updateRange(int position, int count) {
        adapter.notifyItemRangeChanged(position, count);
    }
}
