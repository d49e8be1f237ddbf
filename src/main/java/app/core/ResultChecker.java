package app.core;

import kotlin.ResultKt;

/**
 * Rethrows the failure a coroutine was resumed with; each name hands on to Kotlin's check.
 */
public abstract class ResultChecker {
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void check(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void checkNotNull(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
