package app.core;

import java.io.Closeable;

/**
 * Holds a cache entry while it is used; closing it closes the entry.
 */
public final class CacheEditor implements Closeable {
    public final CacheSnapshot snapshot;

    public CacheEditor(CacheSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public void close() {
        snapshot.close();
    }
}
