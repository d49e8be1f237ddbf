package app.core;

import android.graphics.drawable.Drawable;

/**
 * The media entry of an options menu; active when the app is a media app with usage access.
 */
public final class MediaOption {
    public final long id;
    public final Drawable icon;
    public final CharSequence title;
    public final CharSequence summary;
    public final boolean active;

    public MediaOption(long id, Drawable icon, CharSequence title, CharSequence summary, boolean active) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.summary = summary;
        this.active = active;
    }
}
