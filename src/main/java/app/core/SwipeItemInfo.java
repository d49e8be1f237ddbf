package app.core;

/**
 * One tile of the home list: its id, view type, title and swipe flags (bit 1 swipes to the start,
 * bits 2 and 4 to the end); draggable tiles may also be moved. Tiles sort by id. An app tile's item
 * is the app it shows.
 */
public final class SwipeItemInfo implements Comparable<SwipeItemInfo> {
    public final long id;
    public final int viewType;
    public final CharSequence title;
    public final int swipeFlags;
    public final boolean draggable;
    public final Object item;

    public SwipeItemInfo(long id, int viewType, CharSequence title, int swipeFlags, boolean draggable) {
        this(id, viewType, title, swipeFlags, draggable, null);
    }

    public SwipeItemInfo(long id, int viewType, CharSequence title, int swipeFlags, boolean draggable, Object item) {
        this.id = id;
        this.viewType = viewType;
        this.title = title;
        this.swipeFlags = swipeFlags;
        this.draggable = draggable;
        this.item = item;
    }

    public int getSwipeFlags() {
        return swipeFlags;
    }

    public boolean contentsEqual(SwipeItemInfo other) {
        return viewType == other.viewType && swipeFlags == other.swipeFlags && draggable == other.draggable
                && Utils.equal(String.valueOf(title), String.valueOf(other.title));
    }

    @Override
    public int compareTo(SwipeItemInfo other) {
        return Long.compare(id, other.id);
    }
}
