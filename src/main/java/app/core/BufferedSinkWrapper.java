package app.core;

import java.io.IOException;
import java.io.UncheckedIOException;

/** A buffered sink over okio's BufferedSink, with the hex-size and UTF-8 writes a chunked body needs. */
public final class BufferedSinkWrapper implements zrKxfzq8D5ggUvrEogwqRaA {
    public final okio.BufferedSink sink;

    public BufferedSinkWrapper(okio.BufferedSink sink) {
        this.sink = sink;
    }

    /** Writes the count as unsigned hexadecimal digits. */
    public final void UdgIKvLmt9N2nI72ln9X4E2q1T3(long value) {
        JsonReader.call(() -> sink.writeHexadecimalUnsignedLong(value));
    }

    /** Writes the string as UTF-8. */
    public final void CTQ8H9fxM96In0trM(String text) {
        JsonReader.call(() -> sink.writeUtf8(text));
    }

    @Override
    public final void UKGuIMMaA9G03(rm7i0l6QFgjPgSF buffer, long byteCount) {
        JsonReader.call(() -> { sink.write(buffer.buffer, byteCount); return null; });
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
    public final RErjO0NfxGIHSoMKRf4 CKOcHArFmTEfSF7xXodPLpsX0nA() {
        return new RErjO0NfxGIHSoMKRf4(sink.timeout());
    }
}
