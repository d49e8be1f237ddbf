package app.core;

/**
 * The class key of a type, under each name the binding functions use.
 */
public abstract class ClassKeyUtil {
    public static Key keyOf(Class type) {
        return new Key(type);
    }

    public static Key of(Class type) {
        return new Key(type);
    }

    public static Key get(Class type) {
        return new Key(type);
    }

    public static Key forClass(Class type) {
        return new Key(type);
    }
}
