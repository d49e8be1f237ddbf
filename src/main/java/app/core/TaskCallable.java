package app.core;

import java.util.concurrent.Callable;

/** Kind 4 reads the stored content of a StoredFile. */
public final class TaskCallable implements Callable {
    public final int kind;
    public final Object target;

    public TaskCallable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() throws Exception {
        return ((StoredFile) target).read();
    }
}
