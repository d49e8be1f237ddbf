package app.core;

/** Field markers of the raw message info. */
public abstract class ProtoFields {
    public static final Object DEFAULT_VALUE = new Object();
}
