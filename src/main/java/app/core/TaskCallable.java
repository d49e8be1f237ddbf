package app.core;

import java.util.concurrent.Callable;

/** Reads the stored content of the target StoredFile; kind is not read. */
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
