package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public abstract class TaskFactory {
    /** Runs callable on executor; the task completes with its outcome. */
    public static PendingTask create(Executor executor, Callable callable) {
        PendingTask task = new PendingTask(callable);
        executor.execute(task);
        return task;
    }
}
