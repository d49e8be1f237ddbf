/*
 * Derives the event log's folder paths from one root, and adapts file listings and deletes.
 */
package app.core;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The event log's folders under one root directory. */
public final class FileStorage {
    public final File rootDir;
    public final File primaryDir;
    public final File secondaryDir;
    public final File archiveDir;

    /**
     * These lines only build paths; none of the three folders is created here.
     */
    public FileStorage(File rootDir) {
        this.rootDir = rootDir;
        this.primaryDir = new File(rootDir, "primary");
        this.secondaryDir = new File(rootDir, "secondary");
        this.archiveDir = new File(rootDir, "archive");
    }

    /** The file name in subdirectory sub, which is created when missing. */
    public final File fileFor(String sub, String name) {
        File dir = new File(rootDir, sub);
        // mkdirs returns false when the folder already exists; that result is ignored, and the
        // File is returned either way.
        dir.mkdirs();
        return new File(dir, name);
    }

    public static List toList(File[] files) {
        // A null array gives an empty list; otherwise the result is a mutable copy, so callers may
        // remove entries.
        return files == null ? new ArrayList() : new ArrayList(Arrays.asList(files));
    }

    public static boolean deleteFile(File file) {
        return file.delete();
    }
}
