/*
 * Immutable value object whose thirteen final fields are set once, in the same order
 * TextDocumentParser passes them. text, fontFamily, boxPosition and boxSize can be null when their
 * keys are absent. Of all the fields, only the two box points hold values already multiplied by
 * the parse scale.
 */
package app.core;

import android.graphics.PointF;

/** A text layer's document as TextDocumentParser reads it. */
public final class TextDocument {
    public final String text;
    public final String fontFamily;
    public final float fontSize;
    public final int justification;
    public final int tracking;
    public final float lineHeight;
    public final float baselineShift;
    public final int fillColor;
    public final int strokeColor;
    public final float strokeWidth;
    public final boolean strokeOverFill;
    /**
     * PointF has public mutable fields, so changing these points alters the document for every
     * holder of it.
     */
    public final PointF boxPosition;
    public final PointF boxSize;

    public TextDocument(String text, String fontFamily, float fontSize, int justification, int tracking, float lineHeight, float baselineShift, int fillColor, int strokeColor, float strokeWidth, boolean strokeOverFill, PointF boxPosition, PointF boxSize) {
        this.text = text;
        this.fontFamily = fontFamily;
        this.fontSize = fontSize;
        this.justification = justification;
        this.tracking = tracking;
        this.lineHeight = lineHeight;
        this.baselineShift = baselineShift;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.strokeOverFill = strokeOverFill;
        this.boxPosition = boxPosition;
        this.boxSize = boxSize;
    }
}
