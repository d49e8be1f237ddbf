package app.core;

import java.util.Objects;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

public abstract class Utils {
    /**
     * kotlinx launch with its default arguments: a null context is the scope's own, and the
     * coroutine always starts by default (the mask only marks which arguments were left out).
     */
    public static Job launch(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
