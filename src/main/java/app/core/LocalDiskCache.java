package app.core;

import java.io.File;

/**
 * A disk cache in one directory: the entry under a key is its files key.0, key.1 ...
 */
public final class LocalDiskCache implements DiskCache {
    public final File directory;
    public final Entries cache;

    public LocalDiskCache(File directory) {
        this.directory = directory;
        this.cache = new Entries(directory);
    }

    public static final class Entries {
        public final File directory;
        public int openSnapshots;

        public Entries(File directory) {
            this.directory = directory;
        }

        /**
         * The entry under key, open until its snapshot is closed, or null when its data file
         * (index 1) is not there.
         */
        public CacheSnapshot get(String key) {
            if (!new File(directory, key + ".1").exists()) {
                return null;
            }
            openSnapshots++;
            return new CacheSnapshot(this, key);
        }
    }
}
