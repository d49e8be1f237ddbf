package app.core;

/**
 * Runs a task and reports to its handler. Kind 0 is a one-shot run: it completes the handler.
 * Kinds 1 and 2 are repeating runs: only a failure is reported, and it is rethrown so that the
 * repetition stops.
 */
public final class HandledTask implements Runnable {
    public final Runnable task;
    public final TaskHandler handler;
    public final int kind;

    public HandledTask(Runnable task, TaskHandler handler, int kind) {
        this.task = task;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            task.run();
        } catch (RuntimeException e) {
            handler.fail(e);
            if (kind != 0) {
                throw e;
            }
            return;
        }
        if (kind == 0) {
            handler.complete(null);
        }
    }
}
