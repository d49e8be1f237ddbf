/*
 * A path: a start point, the cubic curve segments that follow it, and whether the path closes back
 * to its start.
 */
package app.core;

import android.graphics.PointF;

import java.util.List;

public final class ShapeData {
    public final PointF initialPoint;
    public final boolean closed;
    public final List<CubicCurveData> curves;

    public ShapeData(PointF initialPoint, boolean closed, List<CubicCurveData> curves) {
        this.initialPoint = initialPoint;
        this.closed = closed;
        this.curves = curves;
    }
}
