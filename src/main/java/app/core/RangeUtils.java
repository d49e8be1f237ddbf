package app.core;

import kotlin.ranges.IntRange;

public abstract class RangeUtils {
    public static IntRange inRange(int first, int last) {
        return new IntRange(first, last);
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
