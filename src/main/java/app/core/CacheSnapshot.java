package app.core;

import java.io.Closeable;
import java.io.File;

import okio.Path;

/**
 * An open entry of a LocalDiskCache; its files are read until it is closed.
 */
public final class CacheSnapshot implements Closeable {
    public final LocalDiskCache.Entries entries;
    public final String key;
    public boolean closed;

    public CacheSnapshot(LocalDiskCache.Entries entries, String key) {
        this.entries = entries;
        this.key = key;
    }

    public Path getFile(int index) {
        return Path.get(new File(entries.directory, key + "." + index));
    }

    @Override
    public void close() {
        if (!closed) {
            closed = true;
            entries.openSnapshots--;
        }
    }
}
