package app.core;

/** Receives the outcome of dispatched work: a completion or a failure. */
public final class TaskHandler {
    public boolean done;
    public Object value;
    public Throwable failure;

    public final synchronized void complete(Object value) {
        this.value = value;
        this.done = true;
    }

    public final synchronized void fail(Throwable failure) {
        this.failure = failure;
        this.done = true;
    }
}
