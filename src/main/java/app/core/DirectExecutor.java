package app.core;

import java.util.concurrent.Executor;

/** Kind 7 runs each command directly on the calling thread. */
public final class DirectExecutor implements Executor {
    public final int kind;

    public DirectExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
