package app.core;

import android.content.Context;

/**
 * A list's header: a title and description from string resources, or, in a drawer section, the
 * mapper its rows are built with.
 */
public final class HeaderItem {
    public final CharSequence title;
    public final CharSequence description;
    public final Object icon;
    public final Object mapper;

    /** The mask is the callers' default-argument mask; nothing here is defaulted. */
    public HeaderItem(Context context, int titleRes, int descriptionRes, Object icon, int mask) {
        this.title = context.getText(titleRes);
        this.description = context.getText(descriptionRes);
        this.icon = icon;
        this.mapper = null;
    }

    public HeaderItem(Object mapper) {
        this.title = null;
        this.description = null;
        this.icon = null;
        this.mapper = mapper;
    }
}
