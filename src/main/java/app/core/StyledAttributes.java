/*
 * Pairs a TypedArray with the Context it came from, so colour lists can be resolved through
 * AppCompatResources. The other getters pass straight through to the array by styleable index.
 * Create it with obtainStyledAttributes, read values, then call recycle last; the array must not
 * be read after that.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;

/** A view's styled attributes, with colour lists resolved the AppCompat way. */
public final class StyledAttributes {
    public final Context context;
    public final TypedArray typedArray;

    public StyledAttributes(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    /**
     * The default style resource is 0, so only the theme attribute defStyleAttr can supply default
     * values.
     */
    public static StyledAttributes obtainStyledAttributes(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr) {
        return new StyledAttributes(context, context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0));
    }

    public final int getResourceId(int index, int defaultValue) {
        return typedArray.getResourceId(index, defaultValue);
    }

    public final boolean hasValue(int index) {
        return typedArray.hasValue(index);
    }

    public final int getInt(int index, int defaultValue) {
        return typedArray.getInt(index, defaultValue);
    }

    /** The colour state list (a tint) at index, from a colour resource or a plain colour. */
    public final ColorStateList getColorStateList(int index) {
        // An id of 0 means the attribute is not a resource reference. In that case, or when
        // AppCompat returns null, the TypedArray's own colour list is used, which may itself be
        // null.
        int resId = typedArray.getResourceId(index, 0);
        if (resId != 0) {
            ColorStateList list = AppCompatResources.getColorStateList(context, resId);
            if (list != null) {
                return list;
            }
        }
        return typedArray.getColorStateList(index);
    }

    public final void recycle() {
        typedArray.recycle();
    }
}
