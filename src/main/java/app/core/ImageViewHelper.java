/*
 * Applies image tint to a wrapped ImageView's drawable and loads its source and tint settings from
 * XML attributes. setImageResource, setSupportImageTintList and setSupportImageTintMode each
 * change state and then call applySupportImageTint, which tints whatever drawable the view holds
 * at that moment. Tint set through the support setters lives in tintInfo. On API 21 only,
 * imageTintInfo is rebuilt on each apply from the view's own tint, and when that tint exists it
 * wins over tintInfo. loadFromAttributes reads srcCompat, tint and tintMode, then recycles the
 * styled attributes in a finally block.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.appbar.AppBarLayout;

import dralalio.launcher.R;

public final class ImageViewHelper implements DependentViewChecker {
    public final View imageView;
    /**
     * Scratch TintInfo that applySupportImageTint creates lazily and refills on API 21.
     */
    public Object imageTintInfo;
    /**
     * Stays null until setSupportImageTintList or setSupportImageTintMode first runs.
     */
    public Object tintInfo;
    public int stateFlag = 0;
    public ImageViewHelper(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * A zero id clears the image. Any other id loads a drawable, which may come back null, and
     * sets it. In both cases the stored tint is then reapplied to the view's current drawable.
     */
    public final void setImageResource(int resId) {
        ImageView imageView = (ImageView) this.imageView;
        if (resId != 0) {
            Drawable drawable = ShortcutKeyUtil.getDrawable(imageView.getContext(), resId);
            if (drawable != null) {
                DrawableUtil.mutate(drawable);
            }
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setImageDrawable(null);
        }
        applySupportImageTint();
    }

    /**
     * srcCompat is read only when the view has no drawable yet, so an image already on the view
     * takes precedence. A missing srcCompat reads as -1, and the view is then left unchanged.
     */
    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        ImageView imageView = (ImageView) this.imageView;
        Context context = imageView.getContext();
        int[] styleable = ImageViewStyleables.ATTRS;
        StyledAttributes attributes = StyledAttributes.obtainStyledAttributes(context, attrs, styleable, defStyleAttr);
        TypedArray typedArray = attributes.typedArray;
        ViewDelegates.saveAttributes(imageView, context, styleable, attrs, typedArray, defStyleAttr, 0);
        try {
            Drawable drawable = imageView.getDrawable();
            if (drawable == null) {
                int resourceId;
                if ((resourceId = attributes.getResourceId(R.styleable.AppCompatImageView_srcCompat, -1)) != -1 && (drawable = ShortcutKeyUtil.getDrawable(imageView.getContext(), resourceId)) != null) {
                    imageView.setImageDrawable(drawable);
                }
            }
            if (drawable != null) {
                DrawableUtil.mutate(drawable);
            }
            if (attributes.hasValue(R.styleable.AppCompatImageView_tint)) {
                ImageTintListUtil.setImageTintList(imageView, attributes.getColorStateList(R.styleable.AppCompatImageView_tint));
            }
            if (attributes.hasValue(R.styleable.AppCompatImageView_tintMode)) {
                // getInt falls back to -1, and parseTintMode is given null as its fallback mode.
                ImageTintHelper.setImageTintMode(imageView, DrawableUtil.parseTintMode(attributes.getInt(R.styleable.AppCompatImageView_tintMode, -1), null));
                // On API 21 the drawable is set again after the tint mode changes
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                    Drawable current = imageView.getDrawable();
                    // The refresh needs both a drawable and a non-null tint list. A stateful
                    // drawable first receives the view's current drawable state, so
                    // state-dependent tint colours match before it is set again.
                    if (current != null && ImageTintHelper.getImageTintList(imageView) != null) {
                        if (current.isStateful()) {
                            current.setState(imageView.getDrawableState());
                        }
                        imageView.setImageDrawable(current);
                    }
                }
            }
        } finally {
            // The finally block releases the attributes even when a lookup throws.
            attributes.recycle();
        }

    }

    /**
     * Creates tintInfo on first use and reapplies tint at once. hasTintMode becomes true even when
     * mode is null.
     */
    public final void setSupportImageTintMode(PorterDuff.Mode mode) {
        if (this.tintInfo == null) {
            this.tintInfo = new TintInfo();
        }
        ((TintInfo) this.tintInfo).tintMode = mode;
        ((TintInfo) this.tintInfo).hasTintMode = true;
        applySupportImageTint();
    }

    @Override
    public final boolean isDependentView(View view) {
        ((AppBarLayout.Behavior) imageTintInfo).getClass();
        int i = this.stateFlag;
        if (i == 0) {
            throw null;
        }
        if (i < 0) {
            throw null;
        }
        throw null;
    }

    /**
     * Does nothing when the view has no drawable. On API 21 all four imageTintInfo fields are
     * cleared before copying in the view's tint list and mode, so values from an earlier call
     * can't linger. If either is present, that tint is applied and the method returns without
     * using tintInfo.
     */
    public final void applySupportImageTint() {
        ImageView imageView = (ImageView) this.imageView;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            DrawableUtil.mutate(drawable);
        }
        if (drawable != null) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                TintInfo tintInfo = (TintInfo) this.imageTintInfo;
                if (tintInfo == null) {
                    this.imageTintInfo = new TintInfo();
                }
                ((TintInfo) this.imageTintInfo).tintList = null;
                ((TintInfo) this.imageTintInfo).hasTintList = false;
                ((TintInfo) this.imageTintInfo).tintMode = null;
                ((TintInfo) this.imageTintInfo).hasTintMode = false;
                ColorStateList imageTintList = ImageTintHelper.getImageTintList(imageView);
                if (imageTintList != null) {
                    ((TintInfo) this.imageTintInfo).hasTintList = true;
                    ((TintInfo) this.imageTintInfo).tintList = imageTintList;
                }
                PorterDuff.Mode imageTintMode = ImageTintHelper.getImageTintMode(imageView);
                if (imageTintMode != null) {
                    ((TintInfo) this.imageTintInfo).hasTintMode = true;
                    ((TintInfo) this.imageTintInfo).tintMode = imageTintMode;
                }
                if (((TintInfo) this.imageTintInfo).hasTintList || ((TintInfo) this.imageTintInfo).hasTintMode) {
                    DrawableTintUtil.applyTint(drawable, (TintInfo) this.imageTintInfo, imageView.getDrawableState());
                    return;
                }
            }
            // Here tintInfo means the field, because the local of that name is scoped to the API
            // 21 block. While it is null, no tint is applied.
            if (tintInfo != null) {
                DrawableTintUtil.applyTint(drawable, (TintInfo) this.tintInfo, imageView.getDrawableState());
            }
        }
    }

    /**
     * Follows the same pattern as setSupportImageTintMode, but for the list. A null list still
     * sets hasTintList.
     */
    public final void setSupportImageTintList(ColorStateList colorStateList) {
        if (this.tintInfo == null) {
            this.tintInfo = new TintInfo();
        }
        ((TintInfo) this.tintInfo).tintList = colorStateList;
        ((TintInfo) this.tintInfo).hasTintList = true;
        applySupportImageTint();
    }
}
