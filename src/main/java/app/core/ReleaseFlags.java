package app.core;

import android.os.Build;

/** Which release name fields the running platform has. */
public abstract class ReleaseFlags {
    /** Build.VERSION.RELEASE_OR_PREVIEW_DISPLAY exists from API 33. */
    public static final boolean hasReleaseOrPreviewDisplay = Build.VERSION.SDK_INT >= 33;
    /** Build.VERSION.RELEASE_OR_CODENAME exists from API 30. */
    public static final boolean hasReleaseOrCodename = Build.VERSION.SDK_INT >= 30;
}
