package app.core;

import java.io.File;
import java.io.IOException;

/** A stored file named by key in a directory; read gives its text, null when it is missing. */
public final class StoredFile {
    public final File dir;
    public final String key;

    public StoredFile(File dir, String key) {
        this.dir = dir;
        this.key = key;
    }

    public final String read() throws IOException {
        File file = new File(dir, key);
        return file.exists() ? EventLog.readFile(file) : null;
    }
}
