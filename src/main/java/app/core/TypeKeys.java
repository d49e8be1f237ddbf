package app.core;

public abstract class TypeKeys {
    public static Key of(Class type) {
        return ClassKeyUtil.keyOf(type);
    }

    public static Key keyOf(Class type) {
        return ClassKeyUtil.keyOf(type);
    }
}
