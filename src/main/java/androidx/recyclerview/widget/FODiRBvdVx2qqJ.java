package androidx.recyclerview.widget;

import android.view.View;

/**
 * RecyclerView's view holder under the name the move animation uses: G3U2oEOL7GHG9MAq is the
 * item view and PiwGYGPKK09H17 sets whether the holder may be recycled.
 */
public abstract class FODiRBvdVx2qqJ extends RecyclerView.ViewHolder {
    public final View G3U2oEOL7GHG9MAq;

    public FODiRBvdVx2qqJ(View itemView) {
        super(itemView);
        this.G3U2oEOL7GHG9MAq = itemView;
    }

    public final void PiwGYGPKK09H17(boolean recyclable) {
        setIsRecyclable(recyclable);
    }
}
