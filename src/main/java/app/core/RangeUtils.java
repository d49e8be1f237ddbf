package app.core;

import kotlin.ranges.IntRange;

public abstract class RangeUtils {
    /** The dependency graph's provider of the default (empty) range. */
    public static final ComponentProvider defaultRange = () -> IntRange.Companion.getEMPTY();
    public static IntRange inRange(int first, int last) {
        return new IntRange(first, last);
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
