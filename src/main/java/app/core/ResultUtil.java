package app.core;

public abstract class ResultUtil {
    public static void throwOnFailure(Object result) {
        ResultChecker.throwOnFailure(result);
    }
}
