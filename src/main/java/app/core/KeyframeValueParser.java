package app.core;

/**
 * Parses one keyframe: a plain value, or (animated) an object with its start frame "t", start value
 * "s", end value "e" and hold flag "h"; a held keyframe keeps its start value.
 */
public abstract class KeyframeValueParser {
    public static final JsonReaderOptions NAMES = JsonReaderOptions.of("t", "s", "e", "h");

    public static AnimationKeyframe parse(JsonReader reader, ParseLogger parseLogger, float scale, ValueFactory valueFactory, boolean animated, boolean parseFlag) {
        if (!animated) {
            return new AnimationKeyframe(valueFactory.parse(reader, scale));
        }
        float startFrame = 0.0F;
        Object startValue = null;
        Object endValue = null;
        boolean hold = false;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueFactory.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueFactory.parse(reader, scale);
                    break;
                case 3:
                    hold = reader.nextInt() == 1;
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new AnimationKeyframe(startValue, hold ? startValue : endValue, startFrame);
    }
}
