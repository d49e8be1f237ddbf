package app.core;

import java.util.concurrent.Executor;

/** The executor that dispatched work runs on. */
public final class ExecutorHolder {
    public final Executor executor;

    public ExecutorHolder(Executor executor) {
        this.executor = executor;
    }
}
