package app.core;

/** Receives level changes, flushes and triggers, and keeps their last state. */
public final class LevelTarget {
    public int level;
    public int flushes;
    public int fired;

    public final synchronized void applyLevel(int level) {
        this.level = level;
    }

    public final synchronized void flush() {
        flushes++;
    }

    public final synchronized void fire() {
        fired++;
    }
}
