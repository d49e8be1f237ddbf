/*
 * Reads one JSON object describing a text layer into a TextDocument. Each key is matched against a
 * fixed short-name table and its value is stored in a local, while keys that are absent keep their
 * defaults. Position and size arrays are multiplied by the scale argument, but font size,
 * tracking, line height and stroke width are kept as read.
 */
package app.core;

import android.graphics.PointF;

public final class TextDocumentParser implements JsonElementParser {
    public static final TextDocumentParser INSTANCE = new TextDocumentParser();
    /**
     * The switch cases depend on this order: index 0 "t" is the text, 1 "f" the font family, 2 "s"
     * the font size, and so on up to 12 "sz" for the box size.
     */
    public static final JsonReaderOptions KEYS = JsonReaderOptions.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of", "ps", "sz");

    @Override
    public final Object read(JsonReader reader, float scale) {
        reader.beginObject();
        String text = null;
        String fontFamily = null;
        // Justification is kept as an int code; 3 is the default.
        int justification = 3;
        int tracking = 0;
        float lineHeight = 0.0F;
        float baselineShift = 0.0F;
        int fillColor = 0;
        int strokeColor = 0;
        float strokeWidth = 0.0F;
        // Unlike the other fields, this one defaults to true when its key is absent.
        boolean strokeOverFill = true;
        float fontSize = 0.0F;
        PointF boxPosition = null;
        PointF boxSize = null;

        while (reader.hasNext()) {
            switch (reader.selectName(KEYS)) {
                case 0:
                    text = reader.nextString();
                    break;
                case 1:
                    fontFamily = reader.nextString();
                    break;
                case 2:
                    fontSize = (float) reader.nextDouble();
                    break;
                case 3:
                    int just = reader.nextInt();
                    // Only codes 0 to 2 are looked up in the table, so 5 or -1, for example, fall
                    // back to 3.
                    justification = just <= 2 && just >= 0 ? EnumTables.ordinals(3)[just] : 3;
                    break;
                case 4:
                    tracking = reader.nextInt();
                    break;
                case 5:
                    lineHeight = (float) reader.nextDouble();
                    break;
                case 6:
                    baselineShift = (float) reader.nextDouble();
                    break;
                case 7:
                    fillColor = JsonValueReader.readColor(reader);
                    break;
                case 8:
                    strokeColor = JsonValueReader.readColor(reader);
                    break;
                case 9:
                    strokeWidth = (float) reader.nextDouble();
                    break;
                case 10:
                    strokeOverFill = reader.nextBoolean();
                    break;
                case 11:
                    reader.beginArray();
                    // Only the first two numbers are read, so with scale 2 the pair [10, 4]
                    // becomes (20, 8).
                    float px = (float) reader.nextDouble() * scale;
                    float py = (float) reader.nextDouble() * scale;
                    boxPosition = new PointF(px, py);
                    reader.endArray();
                    break;
                case 12:
                    reader.beginArray();
                    float sw = (float) reader.nextDouble() * scale;
                    float sh = (float) reader.nextDouble() * scale;
                    boxSize = new PointF(sw, sh);
                    reader.endArray();
                    break;
                default:
                    // An unmatched key is skipped together with its value so that the next hasNext
                    // and selectName see the following pair.
                    reader.skipName();
                    reader.skipValue();
            }
        }

        reader.endObject();

        return new TextDocument(text, fontFamily, fontSize, justification, tracking, lineHeight, baselineShift, fillColor, strokeColor, strokeWidth, strokeOverFill, boxPosition, boxSize);
    }
}
