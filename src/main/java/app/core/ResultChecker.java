package app.core;

import kotlin.ResultKt;

/**
 * Rethrows the failure a coroutine was resumed with; hands on to Kotlin's check.
 */
public abstract class ResultChecker {
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
