/*
 * loadAttributes reads the tick mark and its tint from the AppCompatSeekBar attributes once and
 * keeps the drawable. draw then stamps that drawable along the track each time the bar is drawn.
 * draw shows nothing until loadAttributes has set a drawable, and nothing at all when the layout
 * sets no tickMark.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import dralalio.launcher.R;

/**
 * The tick-mark drawable of a seek bar: read from the tickMark attributes, tinted, and drawn at
 * each progress position.
 */
public final class TintHelper {
    public final SeekBar view;
    public Drawable drawable;

    public TintHelper(SeekBar view) {
        this.view = view;
    }

    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        StyledAttributes attributes = StyledAttributes.obtainStyledAttributes(view.getContext(), attrs,
                R.styleable.AppCompatSeekBar, defStyleAttr);
        try {
            Drawable tickMark = attributes.typedArray.getDrawable(R.styleable.AppCompatSeekBar_tickMark);
            if (tickMark != null) {
                tickMark = DrawableUtil.mutate(tickMark);
                // With the seek bar as its callback, the drawable's invalidations redraw the bar.
                tickMark.setCallback(view);
                tickMark.setLayoutDirection(view.getLayoutDirection());
                if (tickMark.isStateful()) {
                    // Gives the tick the bar's current drawable state as it is at load time.
                    tickMark.setState(view.getDrawableState());
                }
                if (attributes.hasValue(R.styleable.AppCompatSeekBar_tickMarkTint)) {
                    tickMark.setTintList(attributes.getColorStateList(R.styleable.AppCompatSeekBar_tickMarkTint));
                }
                if (attributes.hasValue(R.styleable.AppCompatSeekBar_tickMarkTintMode)) {
                    tickMark.setTintMode(DrawableUtil.parseTintMode(
                            attributes.getInt(R.styleable.AppCompatSeekBar_tickMarkTintMode, -1), PorterDuff.Mode.SRC_IN));
                }
            }
            // This is null when the tickMark attribute is absent, and draw then returns at once.
            drawable = tickMark;
        } finally {
            // The typed array is recycled even when a read throws.
            attributes.recycle();
        }
        // Redraws the bar so that the new tick mark shows.
        view.invalidate();
    }

    /** Draws the drawable once per step between the paddings when the bar has two steps or more. */
    public final void draw(Canvas canvas) {
        Drawable tickMark = this.drawable;
        // This is the number of steps. For example, min 0 and max 4 give 4 steps and 5 ticks, one
        // at each end.
        int count = view.getMax() - view.getMin();
        if (tickMark == null || count <= 1) {
            return;
        }
        int w = tickMark.getIntrinsicWidth();
        int h = tickMark.getIntrinsicHeight();
        // A drawable with no intrinsic size (-1) is drawn 2 px by 2 px; a tick 10 px wide spans -5
        // to 5.
        int halfW = w >= 0 ? w / 2 : 1;
        int halfH = h >= 0 ? h / 2 : 1;
        // Bounds centred on the origin put each tick's middle on its point.
        tickMark.setBounds(-halfW, -halfH, halfW, halfH);
        // For example, a bar 500 px wide with 50 px of padding on each side and 4 steps spaces its
        // ticks 100 px apart.
        float spacing = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / (float) count;
        int saveCount = canvas.save();
        // Moves the origin to the left end of the track at mid-height.
        canvas.translate(view.getPaddingLeft(), view.getHeight() / 2f);
        for (int i = 0; i <= count; i++) {
            tickMark.draw(canvas);
            canvas.translate(spacing, 0);
        }
        // Restoring the save count undoes every translate, so later drawing on the canvas is not
        // shifted.
        canvas.restoreToCount(saveCount);
    }
}
