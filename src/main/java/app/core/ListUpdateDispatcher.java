/*
 * Gives a SortedList its ordering, identity and content rules, and turns its structural changes
 * into RecyclerView notifications. SortedList calls compare to place and find items,
 * areItemsTheSame to spot an entry already present, and areContentsTheSame to decide whether a
 * replacement counts as a change. Inserts, removals and moves go to the TileListAdapter's
 * observable or to the SortedListWrapper's adapter. Changes go to each target's own updateRange
 * instead.
 */
package app.core;

import androidx.recyclerview.widget.SortedList;

/**
 * Forwards list-update callbacks to one of two wrapper types chosen by kind. When kind is 0 the
 * holder must be a TileListAdapter, otherwise a SortedListWrapper, or every callback throws
 * ClassCastException.
 */
public final class ListUpdateDispatcher extends SortedList.Callback<Object> {

    // 0 dispatches to a TileListAdapter, anything else to a SortedListWrapper
    public final int kind;
    public final CallbackHolder target;

    public ListUpdateDispatcher(CallbackHolder holder, int kind) {
        this.kind = kind;
        this.target = holder;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // The sign of compareTo sets the sort order, so it must stay consistent with
        // areItemsTheSame or SortedList may fail to find an existing item.
        switch (kind) {
            case 0:
                SwipeItemInfo left = (SwipeItemInfo) o1;
                SwipeItemInfo right = (SwipeItemInfo) o2;
                return left.compareTo(right);
            default:
            ComparableItem leftItem = (ComparableItem) o1;
            ComparableItem rightItem = (ComparableItem) o2;
            return leftItem.compareTo(rightItem);
        }
    }

    @Override
    public final void onInserted(int position, int count) {
        switch (kind) {
            // For kind 0, a SortedList insert of count 3 at position 2 becomes
            // notifyItemRangeInserted(2, 3) on the TileListAdapter's observable.
            case 0:
                ((TileListAdapter) target).observable.notifyItemRangeInserted(position, count);
                return;
            default:
            ((SortedListWrapper) target).adapter.notifyItemRangeInserted(position, count);
            return;
        }
    }

    @Override
    public final void onRemoved(int position, int count) {
        switch (kind) {
            case 0:
                ((TileListAdapter) target).observable.notifyItemRangeRemoved(position, count);
                return;
            default:
            ((SortedListWrapper) target).adapter.notifyItemRangeRemoved(position, count);
            return;
        }
    }

    @Override
    public final void onMoved(int fromPosition, int toPosition) {
        switch (kind) {
            case 0:
                ((TileListAdapter) target).observable.notifyItemMoved(fromPosition, toPosition);
                return;
            default:
            ((SortedListWrapper) target).adapter.notifyItemMoved(fromPosition, toPosition);
            return;
        }
    }

    /**
     * Unlike the structural callbacks, changes go through updateRange on each target instead of a
     * direct notify call.
     */
    @Override
    public final void onChanged(int position, int count) {
        switch (kind) {
            case 0:
                ((TileListAdapter) target).updateRange(position, count);
                return;
            default:
            ((SortedListWrapper) target).updateRange(position, count);
            return;
        }
    }

    @Override
    public final boolean areItemsTheSame(Object item1, Object item2) {
        switch (kind) {
            case 0:
                SwipeItemInfo info1 = (SwipeItemInfo) item1;
                SwipeItemInfo info2 = (SwipeItemInfo) item2;
                // Identity is the id field alone, compared with ==, so an info with the same id
                // replaces the old entry and areContentsTheSame then decides whether onChanged
                // fires.
                return info1.id == info2.id;
                default:
                ComparableItem first = (ComparableItem) item1;
                ComparableItem second = (ComparableItem) item2;
                return first.isSameItem(second);
        }
    }

    @Override
    public final boolean areContentsTheSame(Object item1, Object item2) {
        switch (kind) {
            case 0:
                SwipeItemInfo info1 = (SwipeItemInfo) item1;
                SwipeItemInfo info2 = (SwipeItemInfo) item2;
                // For kind 0, contentsEqual decides whether a replaced item counts as changed, and
                // only then is onChanged called for it.
                return info1.contentsEqual(info2);
            default:
                ComparableItem first = (ComparableItem) item1;
                ComparableItem second = (ComparableItem) item2;
                return first.hasSameContents(second);
        }
    }
}
