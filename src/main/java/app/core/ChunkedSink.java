/*
 * Encodes a body with HTTP/1.1 chunked transfer coding on top of the holder's sink. Each non-empty
 * write becomes one chunk. Close writes the final zero-length chunk, detaches the forwarding
 * timeout and sets the holder's state to 3. After close, writes throw and flushes do nothing.
 */
package app.core;

public final class ChunkedSink implements okio.Sink {
    public final SinkHolder sink;
    public final okio.ForwardingTimeout timeout;
    public boolean closed;

    public ChunkedSink(SinkHolder sinkHolder) {
        sink = sinkHolder;
        timeout = new okio.ForwardingTimeout(sinkHolder.sink.timeout());
    }

    @Override
    public final void write(okio.Buffer buffer, long byteCount) {
        if (!closed) {
            // A zero-length chunk would mark the end of the body, so an empty write sends nothing.
            if (byteCount == 0) {
                return;
            }
            // The size is unpadded lowercase hex, e.g. 26 bytes gives "1a" and then CRLF.
            sink.sink.writeHexadecimalUnsignedLong(byteCount);
            sink.sink.writeUtf8("\r\n");
            sink.sink.write(buffer, byteCount);
            sink.sink.writeUtf8("\r\n");
            return;
        }
        throw new IllegalStateException("closed");
    }

    @Override
    public final void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
            sink.sink.writeUtf8("0\r\n\r\n");
            okio.Timeout delegate = timeout.delegate();
            // Timeout.NONE is swapped in before the underlying deadline and timeout are cleared,
            // so they do not carry over to later use of that sink.
            timeout.setDelegate(okio.Timeout.NONE);
            delegate.clearDeadline();
            delegate.clearTimeout();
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
    public final okio.Timeout timeout() {
        return timeout;
    }
}
