package app.core;

/** The clock that scheduling reads. */
public final class AndroidHttpRuntimeDependentModule {
    public final long getTime() {
        return System.currentTimeMillis();
    }
}
