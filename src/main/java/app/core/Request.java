package app.core;

/** Asks a store for the values emitted under one key. */
public final class Request {
    public final String key;

    public Request(String key) {
        this.key = key;
    }
}
