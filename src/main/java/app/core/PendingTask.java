package app.core;

import java.util.concurrent.Callable;

/** A task that completes with what its callable returns or throws. */
public final class PendingTask extends Task implements Runnable {
    public final Callable callable;

    public PendingTask(Callable callable) {
        this.callable = callable;
    }

    @Override
    public final void run() {
        Object value;
        try {
            value = callable.call();
        } catch (Exception e) {
            finish(null, e);
            return;
        }
        finish(value, null);
    }
}
