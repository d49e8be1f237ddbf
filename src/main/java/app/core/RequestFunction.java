package app.core;

/** Kind 1 adds each value collected for a request to its store. */
public final class RequestFunction {
    public final int kind;
    public final Store store;

    public RequestFunction(int kind, Store store) {
        this.kind = kind;
        this.store = store;
    }

    public final void invoke(Object value) {
        synchronized (store) {
            store.collected.add(value);
        }
    }
}
