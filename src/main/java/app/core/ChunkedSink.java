package app.core;

import app.core.RErjO0NfxGIHSoMKRf4;
import app.core.rm7i0l6QFgjPgSF;
import app.core.zrKxfzq8D5ggUvrEogwqRaA;

public final class ChunkedSink implements zrKxfzq8D5ggUvrEogwqRaA {
    public final SinkHolder sink;
    public final SinkTimeout timeout;
    public boolean closed;

    public ChunkedSink(SinkHolder sinkHolder) {
        sink = sinkHolder;
        // The timeout wraps the underlying sink's own timeout, and close later restores and
        // releases it.
        timeout = new SinkTimeout(sinkHolder.sink.CKOcHArFmTEfSF7xXodPLpsX0nA());
    }

    @Override
    public final void UKGuIMMaA9G03(rm7i0l6QFgjPgSF buffer, long byteCount) {
        if (!closed) {
            // Zero-byte writes are skipped because an empty chunk would read as the terminating
            // chunk.
            if (byteCount == 0) {
                return;
            }
            // Each write becomes one chunk: byteCount, CRLF, the data, then CRLF.
            sink.sink.UdgIKvLmt9N2nI72ln9X4E2q1T3(byteCount);
            sink.sink.CTQ8H9fxM96In0trM("\r\n");
            sink.sink.UKGuIMMaA9G03(buffer, byteCount);
            sink.sink.CTQ8H9fxM96In0trM("\r\n");
            return;
        }
        // Writing after close throws, while flush and a second close just return.
        throw new IllegalStateException("closed".toString());
    }

    @Override
    public final void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            // Set before the terminator is written so a repeated close does nothing.
            closed = true;
            // The zero-size chunk followed by an empty line ends the chunked body.
            sink.sink.CTQ8H9fxM96In0trM("0\r\n\r\n");
            SinkHolder sinkHolder = this.sink;
            SinkTimeout sinkTimeout = timeout;
            sinkHolder.getClass();
            RErjO0NfxGIHSoMKRf4 timeout = sinkTimeout.delegate;
            sinkTimeout.delegate = RErjO0NfxGIHSoMKRf4.CKOcHArFmTEfSF7xXodPLpsX0nA;
            timeout.n34rUNfD1yFOyiDeIGd8fx();
            timeout.csuKXDIQovdidunMPUqRRS0();
            sink.state = 3;
        }
    }

    @Override
    public final void flush() {
        synchronized (this) {
            if (closed) {
                return;
            }
            sink.sink.flush();
        }
    }

    @Override
    public final RErjO0NfxGIHSoMKRf4 CKOcHArFmTEfSF7xXodPLpsX0nA() {
        return timeout;
    }
}
