/*
 * Keeps the tiles in a SortedList, ordered by id, whose changes reach this adapter through the
 * dispatcher. Binding sets each tile's title, icon, tag and click handlers. A tile is reordered by
 * giving it a new id rather than by shifting the list, and the list then re-sorts it.
 * swipingHolder holds the holder of the tile being swiped, from onSwipeStarted until
 * onSwipeFinished.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

/**
 * The home tile list: a sorted list of SwipeItemInfo shown through TileViewHolderFactory, and the
 * swipe callback's handler. Its own adapter events are what the dispatcher notifies. Tiles are
 * added GAP ids apart, so that a dragged tile takes an id between its new neighbours; when none is
 * left between them, every id is spaced GAP apart again first.
 */
public final class TileListAdapter extends RecyclerView.Adapter<TileViewHolder> implements CallbackHolder, SwipeActionHandler {
    /**
     * A gap of 65536 is halved by each move into it, so about 16 moves fit into one gap before
     * every id is respaced.
     */
    public static final long GAP = 1 << 16;
    public final TileHost host;
    public final RecyclerView.Adapter observable = this;
    public final SortedList<SwipeItemInfo> items;
    public SwipeableItemViewHolderCompat swipingHolder;

    public TileListAdapter(TileHost host) {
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
        // The stored viewType decides which holder the factory builds in onCreateViewHolder.
        return items.get(position).viewType;
    }

    @Override
    public TileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return TileViewHolderFactory.createViewHolder(host, (RecyclerView) parent, viewType, null);
    }

    @Override
    public void onBindViewHolder(TileViewHolder holder, int position) {
        SwipeItemInfo info = items.get(position);
        // Only content holders and header holders get a title and icon; every holder gets the tag
        // and the listeners.
        TextView text = holder instanceof TileContentViewHolder ? ((TileContentViewHolder) holder).headerTextView
                : holder instanceof HeaderTileViewHolder ? ((HeaderTileViewHolder) holder).headerTextView : null;
        if (text != null) {
            text.setText(info.title);
            Bitmap icon = info.item != null ? host.getIcon(info.item) : null;
            // With no item, or no icon loaded, the start drawable is null, which also clears an
            // icon left on a recycled view.
            text.setCompoundDrawablesRelativeWithIntrinsicBounds(icon != null ? new BitmapDrawable(text.getResources(), icon) : null, null, null, null);
        }
        holder.itemView.setTag(info.item);
        // Tiles without an item get null listeners, so a recycled view does not keep the handlers
        // of an earlier tile.
        holder.itemView.setOnClickListener(info.item != null ? v -> host.onTileClicked(info.item) : null);
        holder.itemView.setOnLongClickListener(info.item != null ? v -> {
            host.onTileLongClicked(v, info.item);
            // Returning true consumes the long press, so no click follows it.
            return true;
        } : null);
    }

    @Override
    public boolean moveItem(int from, int to) {
        SwipeItemInfo moved = items.get(from);
        // Moving down, the new neighbours are the tiles at to and to+1; moving up, they are the
        // tiles at to-1 and to. For example, with ids 0, 65536, 131072 and 196608, moving from 0
        // to 2 gives low 131072 and high 196608.
        long low = to > from ? items.get(to).id : to > 0 ? items.get(to - 1).id : items.get(to).id - GAP;
        // At the end of the list, high is low+GAP; at the start, low is the first id minus GAP.
        long high = to > from ? (to + 1 < items.size() ? items.get(to + 1).id : low + GAP) : items.get(to).id;
        // When high-low is below 2, no whole id lies strictly between them; for example, (5+6)/2
        // is 5, which equals low.
        if (high - low < 2) {
            // New ids above the highest, given from the last tile down, so each tile keeps its place.
            long top = items.get(items.size() - 1).id;
            for (int i = items.size() - 1; i >= 0; i--) {
                SwipeItemInfo info = items.get(i);
                items.updateItemAt(i, new SwipeItemInfo(top + (i + 1) * GAP, info.viewType, info.title, info.swipeFlags, info.draggable, info.item));
            }
            // Respacing keeps every position, so the retry uses the same from and to with gaps of
            // GAP, and it does not respace again.
            return moveItem(from, to);
        }
        // In the example above, the new id is 163840, and updateItemAt re-sorts the tile to the
        // place that id falls.
        items.updateItemAt(from, new SwipeItemInfo((low + high) / 2, moved.viewType, moved.title, moved.swipeFlags, moved.draggable, moved.item));
        return true;
    }

    @Override
    public void returnItem(int position) {
        // Rebinds the tile at the position, so its view shows its current data again.
        notifyItemChanged(position);
    }

    @Override
    public SwipeItemInfo getSwipeItemInfo(RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        // A holder with no adapter position (-1), or one past the end of the list, gives null.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public boolean isSwipeable(SwipeItemInfo info) {
        // Only draggable tiles can be swiped.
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
        // Rebinds every tile after cleanup.
        notifyDataSetChanged();
    }
}
