package app.core;

/** A value handed to a dispatcher. */
public final class Payload {
    public final Object value;

    public Payload(Object value) {
        this.value = value;
    }
}
