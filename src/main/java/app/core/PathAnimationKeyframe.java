/*
 * A keyframe whose values are points. After the superclass stores the start and end values, the
 * constructor draws a straight line from start to end.
 */
package app.core;

import android.graphics.Path;
import android.graphics.PointF;

/** A keyframe of a moving point, with the straight path between its two points. */
public final class PathAnimationKeyframe extends AnimationKeyframe {
    /**
     * This stays null when createPath draws nothing.
     */
    public Path path;

    public PathAnimationKeyframe(Object startValue, Object endValue, float startFrame) {
        super(startValue, endValue, startFrame);
        createPath();
    }

    public final void createPath() {
        // A line is drawn only for two unequal PointF values; for example, start (0,0) and end
        // (0,0) give no path.
        if (startValue instanceof PointF && endValue instanceof PointF && !startValue.equals(endValue)) {
            PointF start = (PointF) startValue;
            PointF end = (PointF) endValue;
            path = new Path();
            path.moveTo(start.x, start.y);
            path.lineTo(end.x, end.y);
        }
    }
}
