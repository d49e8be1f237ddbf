package app.core;

import android.os.Build;

/**
 * Platform features the code branches on, by API level; bound as one instance in the scope.
 */
public final class FeatureFlags {
    public static final boolean hapticsEnabled = Build.VERSION.SDK_INT >= 26;
    public static final boolean waveformEnabled = Build.VERSION.SDK_INT >= 26;
    public static final boolean adaptiveIcons = Build.VERSION.SDK_INT >= 26;
    public static final boolean accessibilityHeadingEnabled = Build.VERSION.SDK_INT >= 28;
    public static final boolean quietCheckEnabled = Build.VERSION.SDK_INT >= 28;
    public static final boolean clickEffectEnabled = Build.VERSION.SDK_INT >= 29;
}
