package app.core;

import java.util.Objects;

public abstract class ValueUtil {
    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
