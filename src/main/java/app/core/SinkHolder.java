package app.core;

/** An HTTP/1 exchange's sink and its state (3 once a body is written out). */
public final class SinkHolder {
    public final BufferedSinkWrapper sink;
    public int state;

    public SinkHolder(BufferedSinkWrapper sink) {
        this.sink = sink;
    }
}
