/*
 * Robolectric tests of the JSON animation parsers: keyframe lists, shape paths, text documents and
 * single values read in several forms. Test JSON is written with single quotes, which reader turns
 * into double quotes before parsing. FLOATS reads one number and multiplies it by the scale, so
 * scaled results can be checked by simple arithmetic.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.PointF;

import java.io.StringReader;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimationJsonTest {
    private static JsonReader reader(String json) {
        // Every apostrophe is replaced, so test strings cannot hold a literal apostrophe inside a
        // value.
        return new JsonReader(new StringReader(json.replace('\'', '"')));
    }

    /**
     * For example, value 1 at scale 2 gives 2.
     */
    private static final ValueFactory FLOATS = (reader, scale) -> JsonValueReader.readFloat(reader) * scale;

    @Test
    public void keyframesAreParsedAndLinked() {
        ParseLogger logger = new ParseLogger();
        // At scale 2, the start [1] becomes 2 and the end [2] becomes 4. The end frame is taken
        // from the next frame's t of 10.
        ArrayList frames = KeyframeListParser.parseKeyframes(
                reader("{'a':1,'k':[{'t':0,'s':[1],'e':[2],'x':0},{'t':10,'s':[2]}]}"), logger, 2f, FLOATS, false);
        // The incomplete last frame is dropped once it has lent its start frame to the first.
        assertEquals(1, frames.size());
        AnimationKeyframe first = (AnimationKeyframe) frames.get(0);
        assertEquals(2f, first.startValue);
        assertEquals(4f, first.endValue);
        assertEquals(10f, first.endFrame, 0f);

        // 'h':1 holds the value: the end stays at the start value 1 even though the next frame
        // starts at 3.
        ArrayList held = KeyframeListParser.parseKeyframes(
                reader("{'k':[{'t':0,'s':[1],'h':1},{'t':5,'s':[3]}]}"), logger, 1f, FLOATS, false);
        assertEquals(1f, ((AnimationKeyframe) held.get(0)).endValue);

        // A bare number under 'k' gives one static keyframe whose start and end are both that
        // number.
        AnimationKeyframe still = (AnimationKeyframe) KeyframeListParser.parseKeyframes(
                reader("{'k':7}"), logger, 1f, FLOATS, false).get(0);
        assertEquals(7f, still.startValue);
        assertEquals(7f, still.endValue);

        ValueFactory points = (reader, scale) -> JsonValueReader.readPoint(reader, scale);
        // The point factory scales both coordinates: [3,4] at scale 2 gives (6,8).
        AnimationKeyframe point = (AnimationKeyframe) KeyframeListParser.parseKeyframes(
                reader("{'k':[3,4]}"), logger, 2f, points, false).get(0);
        assertEquals(new PointF(6, 8), point.startValue);
        // None of the parses above should have logged a warning.
        assertTrue(logger.warnings.isEmpty());
    }

    @Test
    public void expressionsAreWarnedAboutAndSkipped() {
        ParseLogger logger = new ParseLogger();
        // A string where keyframes belong is treated as an expression. It yields an empty list and
        // exactly one warning.
        assertTrue(KeyframeListParser.parseKeyframes(reader("'time * 2'"), logger, 1f, FLOATS, false).isEmpty());
        assertEquals(1, logger.warnings.size());
    }

    @Test
    public void shapeDataBuildsCubicCurves() {
        // Tangents are relative to their vertex. Curve 0 runs from control (0,0)+(3,0)=(3,0)
        // through (10,0)+(-3,0)=(7,0) to (10,0). The closing curve starts at control
        // (10,10)+(-1,-1)=(9,9) and ends back at vertex (0,0). The 'nm' key has no effect on the
        // result.
        ShapeData closed = (ShapeData) ShapeDataParser.instance.parse(reader(
                "[{'c':true,'v':[[0,0],[10,0],[10,10]],'i':[[0,0],[-3,0],[0,-3]],'o':[[3,0],[0,3],[-1,-1]],'nm':'x'}]"), 1f);
        assertTrue(closed.closed);
        assertEquals(new PointF(0, 0), closed.initialPoint);
        assertEquals(3, closed.curves.size());
        CubicCurveData first = closed.curves.get(0);
        assertEquals(new PointF(3, 0), first.controlPoint1);
        assertEquals(new PointF(7, 0), first.controlPoint2);
        assertEquals(new PointF(10, 0), first.vertex);
        CubicCurveData closing = closed.curves.get(2);
        assertEquals(new PointF(9, 9), closing.controlPoint1);
        assertEquals(new PointF(0, 0), closing.vertex);

        // With no vertices, the result is open even though 'c' is true, and it has no curves.
        ShapeData empty = (ShapeData) ShapeDataParser.instance.parse(reader("{'c':true,'v':[],'i':[],'o':[]}"), 1f);
        assertFalse(empty.closed);
        assertTrue(empty.curves.isEmpty());

        // Without the 'o' out-tangents, parsing fails with IllegalArgumentException rather than
        // producing a partial shape.
        assertThrows(IllegalArgumentException.class,
                () -> ShapeDataParser.instance.parse(reader("{'v':[[0,0]],'i':[[0,0]]}"), 1f));
    }

    @Test
    public void textDocumentKeepsDefaultsAndReadsKeys() {
        // 'j':7 is outside the recognised values, so justification keeps its default of 3. The
        // unknown key 'zz' is skipped, text stays null and strokeOverFill stays true.
        TextDocument defaults = (TextDocument) TextDocumentParser.INSTANCE.read(reader("{'j':7,'zz':[1]}"), 2f);
        assertNull(defaults.text);
        assertEquals(3, defaults.justification);
        assertTrue(defaults.strokeOverFill);

        // At scale 2, font size 12 and tracking 5 come through unscaled. 'ps' (10,20) and 'sz'
        // (3,4) are doubled to (20,40) and (6,8). 'j':0 maps to justification 1, and 'fc' [1,0,0]
        // becomes red.
        TextDocument doc = (TextDocument) TextDocumentParser.INSTANCE.read(reader(
                "{'t':'Hi','f':'Sans','s':12,'j':0,'tr':5,'fc':[1,0,0],'of':false,'ps':[10,20],'sz':[3,4]}"), 2f);
        assertEquals("Hi", doc.text);
        assertEquals(12f, doc.fontSize, 0f);
        assertEquals(1, doc.justification);
        assertEquals(5, doc.tracking);
        assertEquals(Color.RED, doc.fillColor);
        assertFalse(doc.strokeOverFill);
        assertEquals(new PointF(20, 40), doc.boxPosition);
        assertEquals(new PointF(6, 8), doc.boxSize);
    }

    @Test
    public void valuesReadFromEachForm() {
        // Given an array, only the first element is read; the 9 is ignored.
        assertEquals(2.5f, JsonValueReader.readFloat(reader("[2.5, 9]")), 0f);
        // x given as [1] and y as 2 are both read and doubled to (2,4); z is ignored.
        assertEquals(new PointF(2, 4), JsonValueReader.readPoint(reader("{'x':[1],'y':2,'z':0}"), 2f));
        assertEquals(new PointF(1, 2), JsonValueReader.readPoint(reader("[1,2,3]"), 1f));
        // A red component of 0.5 is expected to become 127, and alpha is expected to be 255 even
        // though the fourth element is 0.2.
        assertEquals(Color.argb(255, 127, 0, 255), JsonValueReader.readColor(reader("[0.5,0,1,0.2]")));
        // A string is not a point form, so reading it throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> JsonValueReader.readPoint(reader("'p'"), 1f));
    }
}
