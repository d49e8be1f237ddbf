package app.core;

import java.io.File;
import java.io.FilenameFilter;

/** Kind 1 accepts every event file, kind 2 only the priority ones (name ending in "_"). */
public final class EventFileFilter implements FilenameFilter {
    public final int kind;

    public EventFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File dir, String name) {
        if (!name.startsWith("event")) {
            return false;
        }
        return kind != 2 || name.endsWith("_");
    }
}
