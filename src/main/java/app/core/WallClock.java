package app.core;

/** The clock that scheduling reads. */
public final class WallClock {
    public final long getTime() {
        return System.currentTimeMillis();
    }
}
