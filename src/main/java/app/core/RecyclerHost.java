package app.core;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts a touch callback on a RecyclerView through ItemTouchHelper, with the views waiting for
 * cleanup after a move and the child drawn over the others.
 */
public final class RecyclerHost {
    public final ItemTouchCallbackBase callback;
    public final ItemTouchHelper helper;
    public final List<View> pendingCleanup = new ArrayList<>();
    public RecyclerView recyclerView;
    public View overdrawChild;

    public RecyclerHost(ItemTouchCallbackBase callback) {
        this.callback = callback;
        this.helper = new ItemTouchHelper(callback);
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        helper.attachToRecyclerView(recyclerView);
    }

    public void releaseOverdrawChild(View child) {
        if (overdrawChild == child) {
            overdrawChild = null;
        }
    }
}
