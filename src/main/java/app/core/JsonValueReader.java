/*
 * Reads numbers, points, lists of points and colors from a JsonReader. readPoints calls readPoint
 * once per inner array, and readPoint's object form uses readFloat for each key. Every method
 * consumes the whole value it reads, so the caller's reader sits just after it. Point coordinates
 * are multiplied by the caller's scale.
 */
package app.core;

import android.graphics.Color;
import android.graphics.PointF;

import java.util.ArrayList;

public abstract class JsonValueReader {
   /**
    * selectName gives 0 for x, 1 for y and another value for any other key.
    */
   public static final JsonReaderOptions pointNames = JsonReaderOptions.of(new String[]{"x", "y"});

   // Reads a number, or the first element of an array of numbers
   public static float readFloat(JsonReader reader) {
      int token = reader.peek();
      int type = JsonToken.typeOf(token);
      if(type != 0) {
         if(type == 6) {
            return (float)reader.nextDouble();
         } else {
            // Any token that is neither an array nor a number ends the parse with this exception.
            throw new IllegalArgumentException("Unknown value for token of type ".concat(JsonToken.describe(token)));
         }
      } else {
         reader.beginArray();
         // Only the first element counts: for [0.5, 3] the result is 0.5 and the 3 is skipped.
         float value = (float)reader.nextDouble();
         while(reader.hasNext()) {
            reader.skipValue();
         }

         reader.endArray();
         return value;
      }
   }

   public static ArrayList<PointF> readPoints(JsonReader reader, float scale) {
      ArrayList<PointF> points = new ArrayList<>();
      reader.beginArray();

      // The loop runs while peek returns 1, and each element is opened with beginArray, so every
      // point in the list must be an inner array.
      while(reader.peek() == 1) {
         reader.beginArray();
         points.add(readPoint(reader, scale));
         reader.endArray();
      }

      reader.endArray();
      return points;
   }

   // Accepts an [x, y] array, an {"x", "y"} object or two plain numbers
   public static PointF readPoint(JsonReader reader, float scale) {
      int type = JsonToken.typeOf(reader.peek());
      if(type != 0) {
         if(type != 2) {
            if(type != 6) {
               throw new IllegalArgumentException("Unknown point starts with ".concat(JsonToken.describe(reader.peek())));
            }

            float x = (float)reader.nextDouble();
            float y = (float)reader.nextDouble();
            // This skips the rest of the enclosing container: with scale 2, the numbers 3, 4, 0
            // give (6, 8) and the 0 is dropped.
            while(reader.hasNext()) {
               reader.skipValue();
            }

            return new PointF(x * scale, y * scale);
         }

         reader.beginObject();
         // A missing key leaves that coordinate at 0 before scaling.
         float x = 0.0F;
         float y = 0.0F;
         while(reader.hasNext()) {
            int index = reader.selectName(pointNames);
            if(index == 0) {
               x = readFloat(reader);
            } else if(index == 1) {
               y = readFloat(reader);
            } else {
               reader.skipName();
               reader.skipValue();
            }
         }

         reader.endObject();
         return new PointF(x * scale, y * scale);
      }

      reader.beginArray();
      float x = (float)reader.nextDouble();
      float y = (float)reader.nextDouble();
      // Extra elements such as a third coordinate are skipped up to the closing bracket.
      while(reader.peek() != 2) {
         reader.skipValue();
      }

      reader.endArray();
      return new PointF(x * scale, y * scale);
   }

   public static int readColor(JsonReader reader) {
      reader.beginArray();
      // Components are expected from 0 to 1 and are truncated after scaling: [1, 0.5, 0] gives red
      // 255, green 127 and blue 0.
      int red = (int)(reader.nextDouble() * 255.0D);
      int green = (int)(reader.nextDouble() * 255.0D);
      int blue = (int)(reader.nextDouble() * 255.0D);

      while(reader.hasNext()) {
         reader.skipValue();
      }

      reader.endArray();
      // Alpha is always 255; a fourth element is skipped above.
      return Color.argb(255, red, green, blue);
   }
}
