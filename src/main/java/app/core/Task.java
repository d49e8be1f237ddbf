/*
 * One-shot result holder. finish records a value or an exception once and for all. Listeners added
 * before completion are queued as {when, executor, runnable} triples and dispatched by finish
 * after the state is set; later ones run at once. The monitor on this guards every field, but
 * listeners are handed to their executors outside it.
 */
package app.core;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * The result of asynchronous work. Listeners run on their executor once the task completes; one
 * added after completion runs at once.
 */
public abstract class Task {
    private final ArrayList<Object[]> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public final synchronized boolean isComplete() {
        return complete;
    }

    public final synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Before completion this throws IllegalStateException, and a stored exception comes back
     * wrapped in RuntimeException, so callers should check isSuccessful first.
     */
    public final synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    public final synchronized Exception getException() {
        return exception;
    }

    /** when: 0 on success, 1 on failure, 2 on either. */
    private void addListener(int when, Executor executor, Runnable listener) {
        // The completeness check and the queueing share one lock with finish's update-and-drain. A
        // listener is therefore either drained by finish or sees complete and runs here, never
        // both.
        synchronized (this) {
            if (!complete) {
                listeners.add(new Object[] {when, executor, listener});
                return;
            }
        }
        notifyListener(when, executor, listener);
    }

    private void notifyListener(int when, Executor executor, Runnable listener) {
        boolean failed = getException() != null;
        // Example: after a failure, when 1 gives (true) == true and runs, when 0 gives false ==
        // true and is skipped, and when 2 always runs. A null error counts as success even when
        // value is null.
        if (when == 2 || (when == 1) == failed) {
            executor.execute(listener);
        }
    }

    public final void addOnSuccessListener(Executor executor, Runnable listener) {
        addListener(0, executor, listener);
    }

    public final void addOnFailureListener(Executor executor, Runnable listener) {
        addListener(1, executor, listener);
    }

    public final void addOnCompleteListener(Executor executor, Runnable listener) {
        addListener(2, executor, listener);
    }

    protected final void finish(Object value, Exception error) {
        ArrayList<Object[]> pending;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
            // The queue is copied and cleared inside the lock so listeners run outside it; a
            // second finish throws instead of overwriting the result.
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object[] entry : pending) {
            notifyListener((Integer) entry[0], (Executor) entry[1], (Runnable) entry[2]);
        }
    }
}
