/*
 * Holds one shared cubic-bezier interpolator with control points (0.4, 0) and (0.2, 1).
 */
package app.core;

import android.animation.TimeInterpolator;
import android.view.animation.PathInterpolator;

public abstract class AnimationDefaults {
    /** Fast out, slow in. */
    public static final TimeInterpolator interpolator = new PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f);
}
