/*
 * Gathers thin static forwarders to Android platform calls for system services, app ops, drawable
 * layers, text views, spinner adapters and StaticLayout building, so callers reach each API
 * through one place. Each method makes one platform call with the given arguments and returns its
 * result unchanged, adding no checks of its own. The StaticLayout methods are meant to run in
 * order: obtain a builder, apply the setters, then call buildStaticLayout.
 */
package app.core;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ThemedSpinnerAdapter;

/**
 * An object that provides compatibility methods.
 */
public abstract class CompatHelper {
    /**
     * Returns Object, so callers must cast to the service type they asked for; a class that is not
     * a system service yields null from getSystemService.
     */
    public static Object getSystemServiceCompat(Context context, Class serviceClass) {
        return context.getSystemService(serviceClass);
    }

    public static int getColorCompat(Context context, int id) {
        return context.getColor(id);
    }

    public static Object getWindowManagerCompat(Context context) {
        return context.getSystemService(WindowManager.class);
    }

    /**
     * The index must name an existing layer; the end inset follows layout direction, landing on
     * the right in left-to-right layouts and on the left in right-to-left ones.
     */
    public static void setLayerInsetEndCompat(LayerDrawable drawable, int index, int insetEnd) {
        drawable.setLayerInsetEnd(index, insetEnd);
    }

    public static int getAccentColorCompat(Context context) {
        return context.getColor(android.R.color.system_accent1_500);
    }

    public static int noteProxyOp(AppOpsManager appOpsManager, String op, String proxiedPackageName) {
        return appOpsManager.noteProxyOp(op, proxiedPackageName);
    }

    /**
     * This variant reports a failed op through its returned mode instead of throwing, unlike
     * noteProxyOp above.
     */
    public static int noteProxyOpNoThrow(AppOpsManager appOpsManager, String op, String proxiedPackageName) {
        return appOpsManager.noteProxyOpNoThrow(op, proxiedPackageName);
    }

    /**
     * Gives null when the permission has no matching app op, so check the result before passing it
     * on as an op.
     */
    public static String permissionToOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    public static Object getAppOpsManagerCompat(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    public static String getSystemServiceNameCompat(Context context, Class serviceClass) {
        return context.getSystemServiceName(serviceClass);
    }

    // ************************
    //   View / widget properties
    // ************************

    public static void setMaxLinesCompat(StaticLayout.Builder builder, int maxLines) {
        // Returns nothing although the builder call does, so callers keep their own builder
        // reference to go on setting options.
        builder.setMaxLines(maxLines);
    }

    public static void setLayerGravityCompat(LayerDrawable drawable, int index, int gravity) {
        drawable.setLayerGravity(index, gravity);
    }

    public static int getBreakStrategyCompat(TextView textView) {
        return textView.getBreakStrategy();
    }

    public static int getHyphenationFrequencyCompat(TextView textView) {
        return textView.getHyphenationFrequency();
    }

    public static int getLayerInsetEndCompat(LayerDrawable drawable, int index) {
        return drawable.getLayerInsetEnd(index);
    }

    public static Drawable getButtonDrawableCompat(CompoundButton button) {
        return button.getButtonDrawable();
    }

    public static void setDropDownViewThemeCompat(ThemedSpinnerAdapter spinnerAdapter, Resources.Theme theme) {
        spinnerAdapter.setDropDownViewTheme(theme);
    }

    /**
     * Plain cast that throws ClassCastException for any other object; call isThemedSpinnerAdapter
     * first when the type is not known.
     */
    public static ThemedSpinnerAdapter asThemedSpinnerAdapter(Object object) {
        return (ThemedSpinnerAdapter) object;
    }

    public static int getLayoutDirectionCompat(Drawable drawable) {
        return drawable.getLayoutDirection();
    }

    /**
     * The boolean is the drawable's answer to whether the new direction changed how it draws,
     * which tells the caller whether to invalidate.
     */
    public static boolean setLayoutDirectionCompat(Drawable drawable, int layoutDirection) {
        return drawable.setLayoutDirection(layoutDirection);
    }


    public static boolean isThemedSpinnerAdapter(Object object) {
        return object instanceof ThemedSpinnerAdapter;
    }

    public static Resources.Theme getDropDownViewThemeCompat(ThemedSpinnerAdapter spinnerAdapter) {
        return spinnerAdapter.getDropDownViewTheme();
    }

    // ************************
    //   Other features
    // ************************

    /**
     * {@link StaticLayout.Builder}のラッパーになります．
     */
    // region StaticLayout.Builder wrapper methods

    public static StaticLayout.Builder obtainStaticLayoutBuilder(CharSequence text, int end, TextPaint paint, int width) {
        // Lays out text from index 0 up to end, exclusive: with "Hello", end 5 covers all of it
        // and end 3 only "Hel"; width is the wrapping width in pixels.
        return StaticLayout.Builder.obtain(text, 0, end, paint, width);
    }

    public static StaticLayout.Builder setAlignmentCompat(StaticLayout.Builder builder, Layout.Alignment alignment) {
        return builder.setAlignment(alignment);
    }


    public static StaticLayout.Builder setBreakStrategyCompat(StaticLayout.Builder builder, int breakStrategy) {
        return builder.setBreakStrategy(breakStrategy);
    }

    public static StaticLayout.Builder setHyphenationFrequencyCompat(StaticLayout.Builder builder, int hyphenationFrequency) {
        return builder.setHyphenationFrequency(hyphenationFrequency);
    }

    public static StaticLayout.Builder setIncludePadCompat(StaticLayout.Builder builder, boolean includePad) {
        return builder.setIncludePad(includePad);
    }

    /**
     * Arguments go add first, multiplier second: add 2f with multiplier 1.5f spaces lines at 1.5
     * times the font height plus 2 pixels.
     */
    public static StaticLayout.Builder setLineSpacingCompat(StaticLayout.Builder builder, float lineSpacingAdd, float lineSpacingMult) {
        return builder.setLineSpacing(lineSpacingAdd, lineSpacingMult);
    }

    public static void setTextDirectionCompat(StaticLayout.Builder builder, TextDirectionHeuristic textDirectionHeuristic) {
        builder.setTextDirection(textDirectionHeuristic);
    }

    /**
     * Call last; the layout reflects only settings applied to the builder before this call.
     */
    public static StaticLayout buildStaticLayout(StaticLayout.Builder builder) {
        return builder.build();
    }

    // endregion

}
