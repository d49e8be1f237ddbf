package app.core;

/** BufferedSource's name for a byte buffer. */
public class Buffer {
    public final okio.Buffer buffer = new okio.Buffer();
}
