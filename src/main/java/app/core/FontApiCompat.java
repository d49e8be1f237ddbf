/*
 * Gathers one-line static wrappers around platform font, typeface, vibration and View calls, so
 * callers reach them through this single class. Each method passes its arguments straight to one
 * platform call and returns that call's result, adding no checks or state. The font helpers fit
 * one chain: newFontBuilder, then the Font.Builder setters, buildFont, addFont into a
 * FontFamily.Builder, buildFontFamily, and finally a fallback typeface with setFallbackStyle and
 * buildFallbackTypeface. The class is abstract and has only static members.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;
import android.os.VibrationEffect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.List;

public abstract class FontApiCompat {
   /**
    * The platform build can fail with an IOException when it reads the font data, and the
    * exception passes on to the caller.
    */
   public static Font buildFont(Font.Builder builder) throws IOException {
      return builder.build();
   }

   /**
    * The builder setters return the same builder, so calls can be chained before buildFont.
    */
   public static Font.Builder setFontVariationSettings(Font.Builder builder, String settings) {
      return builder.setFontVariationSettings(settings);
   }

   public static Font.Builder setTtcIndex(Font.Builder builder, int ttcIndex) {
      return builder.setTtcIndex(ttcIndex);
   }

   public static Typeface.CustomFallbackBuilder setFallbackStyle(Typeface.CustomFallbackBuilder builder, FontStyle style) {
      return builder.setStyle(style);
   }

   public static Font.Builder setFontSlant(Font.Builder builder, int slant) {
      return builder.setSlant(slant);
   }

   public static void doNothing() {
   }

   public static View.AccessibilityDelegate getAccessibilityDelegate(View view) {
      return view.getAccessibilityDelegate();
   }

   public static VibrationEffect clickEffect() {
      // These are predefined effects, so the device chooses the actual vibration pattern.
      return VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK);
   }

   public static VibrationEffect heavyClickEffect() {
      return VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK);
   }

   public static void addFont(FontFamily.Builder builder, Font font) {
      builder.addFont(font);
   }

   public static int getFontSize(FontFamily family) {
      return family.getSize();
   }

   public static Font getFirstFont(FontFamily family) {
      // Same as getFont(family, 0); an index outside zero to getFontSize minus one makes the
      // platform call throw.
      return family.getFont(0);
   }

   public static Font getFont(FontFamily family, int index) {
      return family.getFont(index);
   }

   public static FontStyle getFontStyle(Font font) {
      return font.getStyle();
   }

   public static FontStyle createFontStyle(int weight, int slant) {
      // The platform rejects weights outside 1 to 1000.
      return new FontStyle(weight, slant);
   }

   public static int getWeight(FontStyle style) {
      return style.getWeight();
   }

   public static int getSlant(FontStyle style) {
      return style.getSlant();
   }

   public static Font.Builder newFontBuilder(ParcelFileDescriptor descriptor) {
      return new Font.Builder(descriptor);
   }

   public static Typeface buildFallbackTypeface(Typeface.CustomFallbackBuilder builder) {
      return builder.build();
   }

   public static FontFamily buildFontFamily(FontFamily.Builder builder) {
      return builder.build();
   }

   public static void transformMatrixToLocal(View view, Matrix matrix) {
      // Both matrix transforms change the matrix they are given in place and return nothing.
      view.transformMatrixToLocal(matrix);
   }

   public static void transformMatrixToGlobal(View view, Matrix matrix) {
      view.transformMatrixToGlobal(matrix);
   }

   public static float getTransitionAlpha(View view) {
      return view.getTransitionAlpha();
   }

   public static void setTransitionAlpha(View view, float alpha) {
      // Transition alpha is separate from the alpha set by setAlpha; the view is drawn with the
      // product of the two.
      view.setTransitionAlpha(alpha);
   }

   public static void setTransitionVisibility(View view, int visibility) {
      view.setTransitionVisibility(visibility);
   }

   public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
      // Sets the view's bounds in parent coordinates directly, outside a layout pass.
      view.setLeftTopRightBottom(left, top, right, bottom);
   }

   public static List getSystemGestureExclusionRects(View view) {
      return view.getSystemGestureExclusionRects();
   }

   public static void setSystemGestureExclusionRects(View view, List rects) {
      view.setSystemGestureExclusionRects(rects);
   }

   public static void suppressLayout(ViewGroup group, boolean suppress) {
      // While layout is suppressed, layout requests are held back; turning it off again lets a
      // held request run.
      group.suppressLayout(suppress);
   }

   public static void saveStyleableAttributes(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray values, int defStyleAttr, int defStyleRes) {
      // The values argument should be the TypedArray that was read for the same styleable and
      // attrs.
      view.saveAttributeDataForStyleable(context, styleable, attrs, values, defStyleAttr, defStyleRes);
   }
}
