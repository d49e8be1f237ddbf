/*
 * Seek bar that applies theme tinting and keeps an extra drawable, held by a TintHelper, in step
 * with the view. The constructor attaches the tinter and loads the helper's attributes with
 * seekBarStyle as the default style. The state and jump overrides pass the view's drawable state
 * on to the helper's drawable, and onDraw paints the helper after the seek bar itself.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import dralalio.launcher.R;

public class TintSeekBar extends SeekBar {
    public final TintHelper tintHelper;

    public TintSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.seekBarStyle);
        ThemeTinter.attach(getContext(), this);
        this.tintHelper = new TintHelper(this);
        this.tintHelper.loadAttributes(attrs, R.attr.seekBarStyle);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        TintHelper helper = this.tintHelper;
        Drawable drawable = helper.drawable;
        if (drawable != null && drawable.isStateful()) {
            View view = helper.view;
            // setState returns true only when the drawable's look changed, so the view invalidates
            // only then and skips redraws that would change nothing.
            if (drawable.setState(view.getDrawableState())) {
                view.invalidateDrawable(drawable);
            }
        }
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        TintHelper helper = this.tintHelper;
        if (helper.drawable != null) {
            helper.drawable.jumpToCurrentState();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The helper draws after the base seek bar, so its drawable appears above the track and
        // thumb.
        synchronized (this) {
            super.onDraw(canvas);
            this.tintHelper.draw(canvas);
        }
    }
}
