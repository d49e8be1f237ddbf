package app.core;

/**
 * The class key of a type.
 */
public abstract class ClassKeyUtil {
    public static Key keyOf(Class type) {
        return new Key(type);
    }
}
