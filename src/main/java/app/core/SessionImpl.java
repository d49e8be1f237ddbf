package app.core;

/**
 * The running session; timeZoneOffset is the time zone offset (ms) written with each of its Oc rows.
 */
public final class SessionImpl {
    public final int timeZoneOffset;

    public SessionImpl(int timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }
}
