package app.core;

import java.io.IOException;
import java.io.UncheckedIOException;

/** A buffered sink over okio's BufferedSink, with the hex-size and UTF-8 writes a chunked body needs. */
public final class BufferedSinkWrapper implements okio.Sink {
    public final okio.BufferedSink sink;

    public BufferedSinkWrapper(okio.BufferedSink sink) {
        this.sink = sink;
    }

    /** Writes the count as unsigned hexadecimal digits. */
    public final void writeHexadecimalUnsignedLong(long value) {
        JsonReader.call(() -> sink.writeHexadecimalUnsignedLong(value));
    }

    /** Writes the string as UTF-8. */
    public final void writeUtf8(String text) {
        JsonReader.call(() -> sink.writeUtf8(text));
    }

    @Override
    public final void write(okio.Buffer buffer, long byteCount) {
        JsonReader.call(() -> { sink.write(buffer, byteCount); return null; });
    }

    @Override
    public final void flush() {
        JsonReader.call(() -> { sink.flush(); return null; });
    }

    @Override
    public final void close() {
        JsonReader.call(() -> { sink.close(); return null; });
    }

    @Override
    public final okio.Timeout timeout() {
        return sink.timeout();
    }
}
