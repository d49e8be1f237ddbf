package app.core;

import android.animation.ValueAnimator;

/** An animator whose start is reported to listeners with its direction. */
public final class TrackedAnimator extends ValueAnimator {
}
