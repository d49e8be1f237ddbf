/*
 * Keeps one TaskExecutorCache per StoredFile key string, each holding one task at a time that runs
 * a TaskCallable on its executor; getOrStartTask reuses that task until it fails. awaitResult
 * blocks on any Task through a listener and reports its outcome.
 */
package app.core;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TaskExecutorCache {
    public static final HashMap instances = new HashMap();
    public static final DirectExecutor directExecutor = new DirectExecutor(7);
    public final Executor executor;
    public final StoredFile key;
    public PendingTask task;

    public TaskExecutorCache(ScheduledExecutorService executor, StoredFile key) {
        this.executor = executor;
        this.key = key;
        this.task = null;
    }

    public static TaskExecutorCache getInstance(ScheduledExecutorService executor, StoredFile key) {
        TaskExecutorCache instance;
        synchronized (TaskExecutorCache.class) {
            String cacheKey = key.key;
            if (!instances.containsKey(cacheKey)) {
                // The first executor registered for a key wins; later calls with another executor
                // get the existing instance.
                instances.put(cacheKey, new TaskExecutorCache(executor, key));
            }
            instance = (TaskExecutorCache) instances.get(cacheKey);
        }
        return instance;
    }

    public static Object awaitResult(Task task, TimeUnit unit) {
        try {
            final AwaitListener listener = new AwaitListener();
            task.addOnSuccessListener(directExecutor, listener);
            task.addOnFailureListener(directExecutor, listener);
            task.addOnCompleteListener(directExecutor, listener);
            // The latch belongs to the listener registered for all three outcomes; with
            // TimeUnit.SECONDS the wait lasts at most five seconds.
            if (!listener.latch.await(5L, unit)) {
                throw new TimeoutException("Task await timed out.");
            } else if (task.isSuccessful()) {
                return task.getResult();
            } else {
                throw new ExecutionException(task.getException());
            }
        } catch (Throwable e) {
            // Timeout, execution and interruption errors pass through unwrapped, though the method
            // declares no checked exceptions.
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T)e;
    }

    public final Task getOrStartTask() {
        synchronized (this) {
            PendingTask pendingTask = this.task;
            // A pending or successful task is reused; only a missing one or one that completed
            // unsuccessfully is replaced, so a failure is retried on the next call.
            if (pendingTask == null || (pendingTask.isComplete() && !this.task.isSuccessful())) {
                this.task = TaskFactory.create(this.executor, new TaskCallable(4, this.key));
            }
            return this.task;
        }
    }
}
