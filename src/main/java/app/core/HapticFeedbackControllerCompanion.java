package app.core;

/** The companion of HapticFeedbackController; it holds no state. */
public final class HapticFeedbackControllerCompanion {
}
