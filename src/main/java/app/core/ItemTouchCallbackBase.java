package app.core;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouchHelper's callback in the shorter forms the swipe callback writes: drawing without the
 * canvas and clearing without the RecyclerView.
 */
public abstract class ItemTouchCallbackBase extends ItemTouchHelper.Callback {
    public abstract void onChildDraw(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive);

    public abstract void clearView(RecyclerView.ViewHolder viewHolder);

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        onChildDraw(recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        clearView(viewHolder);
    }
}
