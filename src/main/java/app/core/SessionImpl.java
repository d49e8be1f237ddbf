package app.core;

/**
 * The running session; id is the time zone offset (ms) written with each of its Oc rows.
 */
public final class SessionImpl {
    public final int id;

    public SessionImpl(int id) {
        this.id = id;
    }
}
