package app.core;

import android.content.Context;
import android.graphics.drawable.DrawableWrapper;

/**
 * The search icon a drawer section shows in its toolbar.
 */
public final class SearchIcon extends DrawableWrapper {
    public SearchIcon(Context context, int drawableRes) {
        super(DrawableLoader.load(context, drawableRes));
    }
}
