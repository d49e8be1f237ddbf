package app.core;

import kotlinx.coroutines.SupervisorKt;

/**
 * The coroutine scope of an input dialog: main-thread work that a failure does not cancel.
 */
public final class DialogScope implements CoroutineScope {
    public final kotlin.coroutines.CoroutineContext context = AppDispatchers.MAIN.plus(SupervisorKt.SupervisorJob(null));

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return context;
    }
}
