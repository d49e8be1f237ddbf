package app.core;

/**
 * The result check under its obfuscated name.
 */
public abstract class BsfSFecmZiLKsitVLwSIDQkr {
    public static void FlnQ5T9aMXNhwOcQXvIHzSBDg2mp8(Object result) {
        ResultChecker.throwOnFailure(result);
    }
}
