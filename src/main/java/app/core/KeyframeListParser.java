/*
 * Reads the "k" member of an animation property object into a list of keyframes, passing each
 * element to KeyframeValueParser. It then links neighbours so that each keyframe ends where the
 * next one starts. Other members are skipped, and a string value yields an empty list after a
 * warning.
 */
package app.core;

import java.util.ArrayList;

public abstract class KeyframeListParser {

  public static final JsonReaderOptions NAMES = JsonReaderOptions.of("k");

  /**
   * Example: frames starting at 0 and 10, the first with no end value, leave the first ending at
   * frame 10 with the second's start value, and a path keyframe rebuilds its path for that new end
   * value.
   */
  public static void linkKeyframes(ArrayList keyframes) {

    int i;
    AnimationKeyframe frame;
    int size = keyframes.size();
    i = 0;
    while (i < size - 1) {

        frame = (AnimationKeyframe)keyframes.get(i);
        i += 1;
        AnimationKeyframe nextFrame = (AnimationKeyframe)keyframes.get(i);
        frame.endFrame = nextFrame.startFrame;

        if (frame.endValue == null) {
            if (nextFrame.startValue != null) {
                frame.endValue = nextFrame.startValue;

                if (frame instanceof PathAnimationKeyframe) {
                    ((PathAnimationKeyframe)frame).createPath();
                }
            }
        }
    }

    frame = (AnimationKeyframe)keyframes.get(size - 1);

    // A single keyframe is kept even without both values, so a lone static value survives.
    if ((frame.startValue == null || frame.endValue == null) && keyframes.size() > 1) {
        keyframes.remove(frame);
    }
  }

  public static ArrayList parseKeyframes(JsonReader jsonReader, ParseLogger parseLogger, float scale, ValueFactory valueFactory, boolean parseFlag) {
    ArrayList arrayList = new ArrayList<>();

    // A string value here is an expression, which is not supported.
    if (jsonReader.peek() == 6) {
        parseLogger.warn("Lottie doesn't support expressions.");
        return arrayList;
    }
    jsonReader.beginObject();

    while (jsonReader.hasNext()) {
        if (jsonReader.selectName(NAMES) != 0) {
            jsonReader.skipValue();
        }
        else {
            if (jsonReader.peek() == 1) {
                jsonReader.beginArray();
                // When the array's first element has kind 7, the whole array is read as one
                // keyframe with false; otherwise each element is read as a separate keyframe with
                // true.
                if (jsonReader.peek() == 7) {
                    arrayList.add(KeyframeValueParser.parse(jsonReader, parseLogger, scale, valueFactory, false, parseFlag));
                } else {
                    while (jsonReader.hasNext()) {
                        arrayList.add(KeyframeValueParser.parse(jsonReader, parseLogger, scale, valueFactory, true, parseFlag));
                    }
                }
                jsonReader.endArray();
            }
            else {
                arrayList.add(KeyframeValueParser.parse(jsonReader, parseLogger, scale, valueFactory, false, parseFlag));
            }
        }
    }
    jsonReader.endObject();
    linkKeyframes(arrayList);
    return arrayList;
  }
}
