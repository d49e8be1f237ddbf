package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public abstract class CoroutineBuilders {
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return Utils.launch(scope, context, block, mask);
    }
}
