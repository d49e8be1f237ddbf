package app.core;

import android.view.View;

/** Moves a view's bounds for an over-scroll effect. */
public abstract class OverScrollBase {
    public abstract void dispatchTransform(View targetView, int l, int t, int r, int b);
}
