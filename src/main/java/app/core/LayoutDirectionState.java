package app.core;

/**
 * Whether the home screen lays out right to left; set by the home activity.
 */
public final class LayoutDirectionState {
    public static boolean isRtl;
}
