/*
 * Adds two points component by component into a new PointF and leaves both inputs unchanged.
 */
package app.core;

import android.graphics.PointF;

public abstract class MiscUtils {
    public static PointF addPoints(PointF a, PointF b) {
        return new PointF(a.x + b.x, a.y + b.y);
    }
}
