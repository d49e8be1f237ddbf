package app.core;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Behaviour of a coordinator layout child, inflated by CoordinatorLayoutParams from the class
 * named in layout_behavior; subclasses take the same (Context, AttributeSet) constructor.
 */
public class CoordinatorBehavior {
    public CoordinatorBehavior(Context context, AttributeSet attrs) {
    }

    /** Called once the layout params that hold this behaviour have read their attributes. */
    public void onAttachedToLayoutParams(CoordinatorLayoutParams params) {
    }
}
