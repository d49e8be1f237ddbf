package app.core;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

/**
 * The home tile list: a sorted list of SwipeItemInfo shown through TileViewHolderFactory, and the
 * swipe callback's handler. Its own adapter events are what the dispatcher notifies.
 */
public final class ListWrapper extends RecyclerView.Adapter<TileViewHolder> implements CallbackHolder, SwipeActionHandler {
    public final TileHost host;
    public final RecyclerView.Adapter observable = this;
    public final SortedList<SwipeItemInfo> items;
    public SwipeableItemViewHolderCompat swipingHolder;

    public ListWrapper(TileHost host) {
        this.host = host;
        this.items = new SortedList<>(SwipeItemInfo.class, (SortedList.Callback) new ListUpdateDispatcher(this, 0));
    }

    public void updateRange(int position, int count) {
        observable.notifyItemRangeChanged(position, count);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public TileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return TileViewHolderFactory.createViewHolder(host, (RecyclerView) parent, viewType, null);
    }

    @Override
    public void onBindViewHolder(TileViewHolder holder, int position) {
        if (holder instanceof TileContentViewHolder && ((TileContentViewHolder) holder).headerTextView != null) {
            ((TileContentViewHolder) holder).headerTextView.setText(items.get(position).title);
        }
    }

    @Override
    public SwipeItemInfo getSwipeItemInfo(RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public boolean isSwipeable(SwipeItemInfo info) {
        return info.draggable;
    }

    @Override
    public void onSwipeStarted(SwipeableItemViewHolderCompat viewHolder) {
        swipingHolder = viewHolder;
    }

    @Override
    public void onSwipeFinished() {
        swipingHolder = null;
    }

    @Override
    public void finishCleanup() {
        notifyDataSetChanged();
    }
}
