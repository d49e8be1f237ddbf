/*
 * Tests the home tile list: the view holder each view type creates, the swipe and drag callback's
 * movement flags, its drawing and clearing, the move-animation listener, and the sorted lists that
 * feed the adapter. setUp registers an adapter observer that records each notification as a short
 * string, so tests compare whole sequences of updates. holderAt() forces a 1000×2000 measure and
 * layout, so that items just added to the sorted list are bound to holders before they are looked
 * up.
 */
package app.core;

import static org.junit.Assert.*;

import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.util.SwitchCaseException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TilesTest {
    private HomeActivity activity;
    private RecyclerView rv;
    private SwipeTouchCallback callback;
    /**
     * Each entry is "ins p n", "rem p n", "mov from to", "chg p n" or "all", appended in the order
     * the adapter reported them.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        rv = activity.tiles;
        callback = (SwipeTouchCallback) activity.touchHost.callback;
        activity.tileList.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { events.add("all"); }
            @Override public void onItemRangeInserted(int p, int n) { events.add("ins " + p + " " + n); }
            @Override public void onItemRangeRemoved(int p, int n) { events.add("rem " + p + " " + n); }
            @Override public void onItemRangeMoved(int f, int t, int n) { events.add("mov " + f + " " + t); }
            @Override public void onItemRangeChanged(int p, int n) { events.add("chg " + p + " " + n); }
            // Payload changes are forwarded to the plain handler, so both kinds of change record
            // the same "chg" entry.
            @Override public void onItemRangeChanged(int p, int n, Object o) { onItemRangeChanged(p, n); }
        });
    }

    private TileViewHolder holderAt(int position) {
        // Without an explicit measure and layout the RecyclerView has no children, and the lookup
        // below would find nothing.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        // The result is null when no holder is laid out at that position, for example one beyond
        // the 2000-pixel height.
        return (TileViewHolder) rv.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void createsTheHolderOfEachViewType() {
        // Indexed by view type, 0 to 42. A null entry marks a type the factory must reject with
        // SwitchCaseException, and several types share one holder class.
        Class<?>[] expected = {TileContentViewHolder.class, TileViewHolder.class, ActionTileViewHolder.class,
                SpacerTileViewHolder.class, NotificationPreviewViewHolder.class, BlankTileViewHolder.class,
                EmptyTileViewHolder.class, null, HeaderTileViewHolder.class, TileContentViewHolder.class,
                DividerTileViewHolder.class, DividerTileViewHolder.class, null, HeaderTileViewHolder.class,
                HeaderTileViewHolder.class, TileContentViewHolder.class, WidgetPreviewViewHolder.class, null,
                WidgetTileViewHolder.class, TileContentViewHolder.class, WidgetTileViewHolder.class,
                SecondaryTextViewHolder.class, SecondaryTextViewHolder.class, TileViewHolder.class, null,
                SeparatorViewHolder.class, DeleteTileViewHolder.class, HeadlineTileViewHolder.class,
                TileContentViewHolder.class, NotificationPreviewViewHolder.class, HeaderTileViewHolder.class,
                HeaderTileViewHolder.class, BlankTileViewHolder.class, HeaderTileViewHolder.class,
                TileContentViewHolder.class, LoadingTileViewHolder.class, TileContentViewHolder.class,
                UnknownTileViewHolder.class, HeadlineTileViewHolder.class, SecondaryTextViewHolder.class,
                TileContentViewHolder.class, SecondaryTextViewHolder.class, null};
        for (int type = 0; type < expected.length; type++) {
            if (expected[type] == null) {
                try {
                    TileViewHolderFactory.createViewHolder(activity, rv, type, null);
                    // Reached only if a rejected type did not throw.
                    fail("type " + type);
                } catch (SwitchCaseException expectedFailure) {
                    // Rejected types skip the class and host checks below.
                    continue;
                }
            }
            TileViewHolder holder = TileViewHolderFactory.createViewHolder(activity, rv, type, null);
            assertSame("type " + type, expected[type], holder.getClass());
            // Every created holder must keep the activity it was built with as its host.
            assertSame(activity, holder.host);
        }
        // Types 36 and 40 both create TileContentViewHolder and 41 creates
        // SecondaryTextViewHolder, yet only 36 leaves the header's line count unlimited; the other
        // two cap it at 2.
        for (int type : new int[]{36, 40, 41}) {
            TextView header = TileViewHolderFactory.createViewHolder(activity, rv, type, null).itemView.findViewById(R.id.header_text_view);
            assertEquals(type == 36 ? Integer.MAX_VALUE : 2, header.getMaxLines());
        }
        // Type 8 and type 33 both create HeaderTileViewHolder, but only type 8 marks its view as
        // an accessibility heading.
        assertTrue(TileViewHolderFactory.createViewHolder(activity, rv, 8, null).itemView.isAccessibilityHeading());
        assertFalse(TileViewHolderFactory.createViewHolder(activity, rv, 33, null).itemView.isAccessibilityHeading());
        // Type 26 is DeleteTileViewHolder, whose item view is an ImageView that must come with a
        // drawable.
        assertNotNull(((ImageView) TileViewHolderFactory.createViewHolder(activity, rv, 26, null).itemView).getDrawable());
    }

    @Test
    public void movementFlagsFollowSwipeInfoAndLayoutManager() {
        // The expected flags below pair the last two constructor arguments with directions: 1
        // gives a START swipe, 2 gives END and 4|1 gives both, while true allows vertical dragging
        // and false allows none.
        activity.tileList.items.add(new SwipeItemInfo(1, 0, "start", 1, true));
        activity.tileList.items.add(new SwipeItemInfo(2, 0, "end", 2, false));
        activity.tileList.items.add(new SwipeItemInfo(3, 0, "end too", 4 | 1, true));
        TileViewHolder start = holderAt(0);
        // makeMovementFlags takes the drag directions first and the swipe directions second.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START), callback.getMovementFlags(rv, start));
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.END), callback.getMovementFlags(rv, holderAt(1)));
        // Drag flags 3 are UP|DOWN (1|2).
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(3, ItemTouchHelper.START | ItemTouchHelper.END), callback.getMovementFlags(rv, holderAt(2)));
        // Not swipeable, or no info for a holder without a position.
        assertEquals(0, callback.getMovementFlags(rv, new RecyclerView.ViewHolder(new View(activity)) {}));
        // A holder that was created but never bound has no adapter position, so the callback finds
        // no item info and returns 0.
        assertEquals(0, callback.getMovementFlags(rv, TileViewHolderFactory.createViewHolder(activity, rv, 0, null)));
        rv.setLayoutManager(new GridLayoutManager(activity, 2));
        // Under a grid layout, drag flags grow to 15, which is UP|DOWN|LEFT|RIGHT (1|2|4|8), while
        // the swipe direction is unchanged.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(15, ItemTouchHelper.START), callback.getMovementFlags(rv, holderAt(0)));
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        TileViewHolder staggered = holderAt(0);
        // A staggered grid is not one of the layout managers the callback handles, so it throws.
        assertThrows(SwitchCaseException.class, () -> callback.getMovementFlags(rv, staggered));
    }

    @Test
    public void swipeRevealsAndDragRaisesUntilCleared() {
        Canvas canvas = new Canvas();
        // Type 0 builds a TileContentViewHolder with separate content and background views, while
        // type 14 builds a HeaderTileViewHolder without them.
        activity.tileList.items.add(new SwipeItemInfo(1, 0, "reveal", 1, true));
        activity.tileList.items.add(new SwipeItemInfo(2, 14, "text only", 1, true));
        activity.tileList.items.add(new SwipeItemInfo(3, 14, "sibling", 1, true));
        TileContentViewHolder reveal = (TileContentViewHolder) holderAt(0);
        // On a holder with a content view, a 400 px swipe moves the content view only: the content
        // view is scaled to 0.9 and the background fades in to 0.8 alpha, while the item view
        // stays put.
        callback.onChildDraw(canvas, rv, reveal, 400f, 0f, ItemTouchHelper.ACTION_STATE_SWIPE, true);
        assertEquals(400f, reveal.contentView.getX(), 0.01f);
        assertEquals(0.9f, reveal.contentView.getScaleX(), 0.001f);
        assertEquals(0.8f, reveal.backgroundView.getAlpha(), 0.001f);
        assertEquals(0f, reveal.itemView.getTranslationX(), 0f);

        TileViewHolder plain = holderAt(1);
        // A 50 px swipe does not mark the plain holder as swiping, and neither does a 200 px swipe
        // when the user is not touching; only a 200 px active swipe sets it, and dropping back to
        // 50 px clears it.
        callback.onChildDraw(canvas, rv, plain, 50f, 0f, ItemTouchHelper.ACTION_STATE_SWIPE, true);
        assertNull(activity.tileList.swipingHolder);
        callback.onChildDraw(canvas, rv, plain, 200f, 0f, ItemTouchHelper.ACTION_STATE_SWIPE, false);
        assertNull(activity.tileList.swipingHolder);
        callback.onChildDraw(canvas, rv, plain, 200f, 0f, ItemTouchHelper.ACTION_STATE_SWIPE, true);
        assertSame(plain, activity.tileList.swipingHolder);
        callback.onChildDraw(canvas, rv, plain, 50f, 0f, ItemTouchHelper.ACTION_STATE_SWIPE, true);
        assertNull(activity.tileList.swipingHolder);

        // The dragged view must rise to one above the highest sibling elevation: the siblings sit
        // at 2 and 4, so it rises to 5.
        reveal.itemView.setElevation(2f);
        holderAt(2).itemView.setElevation(4f);
        callback.onChildDraw(canvas, rv, plain, 10f, 20f, ItemTouchHelper.ACTION_STATE_DRAG, true);
        assertEquals(5f, plain.itemView.getElevation(), 0f);
        // Later drag frames do not raise it again; the tag keeps its elevation from before the
        // drag (0), and the Y translation follows dy.
        callback.onChildDraw(canvas, rv, plain, 10f, 30f, ItemTouchHelper.ACTION_STATE_DRAG, true);
        assertEquals(0f, plain.itemView.getTag(R.id.item_touch_helper_previous_elevation));
        assertEquals(30f, plain.itemView.getTranslationY(), 0f);

        // With pendingCleanup set, the two clearView calls together must produce exactly one full
        // "all" refresh.
        callback.pendingCleanup = true;
        events.clear();
        callback.clearView(rv, plain);
        callback.clearView(rv, reveal);
        // clearView restores the dragged view's elevation, translation and tag, and resets the
        // swiped content's scale and the background's alpha.
        assertEquals(0f, plain.itemView.getElevation(), 0f);
        assertEquals(0f, plain.itemView.getTranslationY(), 0f);
        assertNull(plain.itemView.getTag(R.id.item_touch_helper_previous_elevation));
        assertEquals(1f, reveal.contentView.getScaleX(), 0f);
        assertEquals(0f, reveal.backgroundView.getAlpha(), 0f);
        assertEquals(List.of("all"), events);
    }

    @Test
    public void moveAnimationEndsInCleanup() {
        // With no item animator, layout changes are applied at once and do not interfere with the
        // listener's own animator.
        rv.setItemAnimator(null);
        activity.tileList.items.add(new SwipeItemInfo(1, 0, "a", 1, true));
        activity.tileList.items.add(new SwipeItemInfo(2, 0, "b", 1, true));
        RecyclerHost host = activity.touchHost;
        TileViewHolder first = holderAt(0);
        // Marked not recyclable during the move; ending the animation must make it recyclable
        // again.
        first.setIsRecyclable(false);
        host.overdrawChild = holderAt(1).itemView;
        ItemMoveAnimatorListener now = new ItemMoveAnimatorListener(host, first, 0, 0f, 0f, 100f, 50f, 0, first);
        first.itemView.setTag(R.id.item_touch_helper_previous_elevation, 3f);
        now.animator.start();
        // end() jumps the animator to its final value on this thread, firing the end callbacks
        // before the assertions run.
        now.animator.end();
        assertEquals(1f, now.progress, 0f);
        assertTrue(first.isRecyclable());
        // The elevation saved in the tag (3) is put back when the animation ends.
        assertEquals(3f, first.itemView.getElevation(), 0f);
        assertNotNull(host.overdrawChild);

        TileViewHolder second = holderAt(1);
        ItemMoveAnimatorListener later = new ItemMoveAnimatorListener(host, second, 1, 0f, 0f, 100f, 50f, 4, second);
        later.animator.start();
        later.animator.end();
        // After the scheduled move, the view sits at the target X of 100 and is queued for
        // cleanup, and the host's overdraw child is cleared.
        assertEquals(100f, second.itemView.getTranslationX(), 0f);
        assertTrue(later.moveScheduled);
        assertEquals(List.of(second.itemView), host.pendingCleanup);
        assertNull(host.overdrawChild);
        // The cleanup is posted to the main looper; once it runs, the queue is empty and the
        // translation is back to 0.
        ShadowLooper.idleMainLooper();
        assertTrue(host.pendingCleanup.isEmpty());
        assertEquals(0f, second.itemView.getTranslationX(), 0f);

        ItemMoveAnimatorListener cancelled = new ItemMoveAnimatorListener(host, second, 1, 0f, 0f, 100f, 50f, 4, second);
        // Marking the listener cancelled before cancel() must keep it from scheduling a move or
        // queuing the view.
        cancelled.cancelled = true;
        cancelled.animator.start();
        cancelled.animator.cancel();
        assertTrue(host.pendingCleanup.isEmpty());
        assertFalse(cancelled.moveScheduled);
    }

    @Test
    public void draggingIntoTheSamePlaceAgainAndAgainKeepsEveryTile() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // Ids start TileListAdapter.GAP apart, leaving room to insert between neighbours
            // without renumbering.
            activity.tileList.items.add(new SwipeItemInfo(i * TileListAdapter.GAP, 0, "t" + i, 1, true));
            titles.add("t" + i);
        }
        // Each drag of the last tile to position 1 halves the ids' gap there; 30 drags turn the six around five times.
        for (int i = 0; i < 30; i++) {
            // Dragging the holder at position 6 onto position 1 must be accepted every time.
            assertTrue(callback.onMove(rv, holderAt(6), holderAt(1)));
        }
        // One more layout, so the adapter has applied every move before the list is read.
        holderAt(0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < activity.tileList.items.size(); i++) {
            shown.add(String.valueOf(activity.tileList.items.get(i).title));
        }
        // Thirty drags bring every tile back to its starting place, and the comparison shows that
        // none was lost or duplicated along the way.
        assertEquals(titles, shown);
    }

    @Test
    public void sortedListUpdatesReachTheAdapter() {
        // This list sorts by id: "b" (id 2) and then "a" (id 1) are each inserted at 0. The second
        // "a" and "a2" share id 1 with the item at 0, so each counts as a change there rather than
        // an insert.
        activity.tileList.items.add(new SwipeItemInfo(2, 0, "b", 1, true));
        activity.tileList.items.add(new SwipeItemInfo(1, 0, "a", 1, true));
        activity.tileList.items.add(new SwipeItemInfo(1, 0, "a", 1, true));
        activity.tileList.items.add(new SwipeItemInfo(1, 0, "a2", 1, true));
        // Replacing position 0 with id 3 moves it after id 2, which is reported only as "mov 0 1".
        // Removing position 0 then drops "b".
        activity.tileList.items.updateItemAt(0, new SwipeItemInfo(3, 0, "c", 1, true));
        activity.tileList.items.removeItemAt(0);
        assertEquals(List.of("ins 0 1", "ins 0 1", "chg 0 1", "chg 0 1", "mov 0 1", "rem 0 1"), events);

        // The wrapper's list reports to the same observer, and its items are ordered by label, so
        // "a" goes before "b".
        SortedListWrapper labels = new SortedListWrapper(activity.tileList);
        events.clear();
        labels.items.add(new ComparableItem(1, "b"));
        labels.items.add(new ComparableItem(2, "a"));
        // Adding an item equal to one already present reports nothing, unlike the duplicate ids in
        // the first list, which each reported a change.
        labels.items.add(new ComparableItem(2, "a"));
        labels.items.add(new ComparableItem(1, "b"));
        assertEquals("a", labels.items.get(0).label);
        assertEquals(List.of("ins 0 1", "ins 0 1"), events);
        // Here the replacement reports a change at 0 first and then its move behind "b", and
        // removing index 1 removes "c".
        labels.items.updateItemAt(0, new ComparableItem(2, "c"));
        labels.items.removeItemAt(1);
        assertEquals(List.of("ins 0 1", "ins 0 1", "chg 0 1", "mov 0 1", "rem 1 1"), events);
    }
}
