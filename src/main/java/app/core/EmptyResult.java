package app.core;

/**
 * A worker run that succeeded (or had nothing to do).
 */
public final class EmptyResult {
    public static final EmptyResult INSTANCE = new EmptyResult();

    public static EmptyResult get() {
        return INSTANCE;
    }
}
