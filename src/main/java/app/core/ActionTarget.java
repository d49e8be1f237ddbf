/*
 * Draws a legacy icon on top of a filled circle in the shadow style's color. The circle's diameter
 * is the shorter side of the bounds, and the superclass scales the icon.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A legacy icon shrunk onto a background of the style's color, like an adaptive icon.
 */
public final class ActionTarget extends ScaledDrawable implements ShadowDrawable {
    public final ShadowStyle style;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ActionTarget(Drawable icon, ShadowStyle style, float scale) {
        super(icon, scale);
        this.style = style;
        paint.setColor(style.color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 2f, paint);
        // The circle is drawn first so that the scaled icon lands on top of it.
        super.draw(canvas);
    }
}
