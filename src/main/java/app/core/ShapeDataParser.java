/*
 * Parses a shape object into ShapeData: a start point plus one cubic curve for each pair of
 * neighbouring vertices. Keys c, v, i and o give the closed flag, the vertices, the in tangents
 * and the out tangents; the object may also be wrapped in an array. The tangents are offsets from
 * their vertex, so each control point is a vertex plus a tangent.
 */
package app.core;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements ValueFactory {
   public static final ShapeDataParser instance = new ShapeDataParser();
   /**
    * selectName gives 0 for c, 1 for v, 2 for i and 3 for o.
    */
   public static final JsonReaderOptions propertyNames = JsonReaderOptions.of(new String[]{"c", "v", "i", "o"});

   @Override
   public final Object parse(JsonReader reader, float scale) {
      // An optional outer array is opened here and closed again after the object.
      if(reader.peek() == 1) {
         reader.beginArray();
      }

      reader.beginObject();
      List<PointF> vertices = null;
      List<PointF> inTangents = null;
      List<PointF> outTangents = null;

      // When c is absent the shape stays open.
      boolean closed = false;
      while(reader.hasNext()) {
         int index = reader.selectName(propertyNames);
         if(index == 0) {
            closed = reader.nextBoolean();
         } else if(index == 1) {
            vertices = JsonValueReader.readPoints(reader, scale);
         } else if(index == 2) {
            inTangents = JsonValueReader.readPoints(reader, scale);
         } else if(index != 3) {
            reader.skipName();
            reader.skipValue();
         } else {
            outTangents = JsonValueReader.readPoints(reader, scale);
         }
      }

      reader.endObject();
      if(reader.peek() == 2) {
         reader.endArray();
      }

      // All three lists are required. Both tangent lists must be at least as long as the vertex
      // list, or get throws an IndexOutOfBoundsException.
      if(vertices != null && inTangents != null && outTangents != null) {
         ShapeData shapeData;
         if(vertices.isEmpty()) {
            // With no vertices the result starts at the origin, is open and has no curves, even
            // when c was true.
            shapeData = new ShapeData(new PointF(), false, Collections.<CubicCurveData>emptyList());
         } else {
            int i = vertices.size();
            PointF startPoint = vertices.get(0);
            // n vertices give n minus 1 curves, plus one more when the shape is closed.
            ArrayList<CubicCurveData> curves = new ArrayList(i);

            for(int j = 1; j < i; ++j) {
               PointF vertex = vertices.get(j);
               PointF previousVertex = vertices.get(j - 1);
               PointF outTangent = outTangents.get(j - 1);
               PointF inTangent = inTangents.get(j);
               PointF controlPoint1 = MiscUtils.addPoints(previousVertex, outTangent);
               PointF controlPoint2 = MiscUtils.addPoints(vertex, inTangent);
               // Vertices (0,0) and (10,0), with out tangent (2,0) on the first and in tangent
               // (-3,1) on the second, give controls (2,0) and (7,1) ending at (10,0).
               curves.add(new CubicCurveData(controlPoint1, controlPoint2, vertex));
            }

            // A closed shape gets one more curve from the last vertex back to the first
            if(closed) {
               PointF firstVertex = vertices.get(0);
               PointF lastVertex = vertices.get(i - 1);
               PointF lastOutTangent = outTangents.get(i - 1);
               PointF firstInTangent = inTangents.get(0);
               PointF closingControlPoint1 = MiscUtils.addPoints(lastVertex, lastOutTangent);
               PointF closingControlPoint2 = MiscUtils.addPoints(firstVertex, firstInTangent);
               curves.add(new CubicCurveData(closingControlPoint1, closingControlPoint2, firstVertex));
            }

            shapeData = new ShapeData(startPoint, closed, curves);
         }

         return shapeData;
      } else {
         // Any of c, v, i or o that is missing leads here.
         throw new IllegalArgumentException("Shape data was missing information.");
      }
   }
}
