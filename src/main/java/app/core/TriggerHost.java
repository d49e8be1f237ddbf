package app.core;

/** Holds the target that a trigger fires. */
public final class TriggerHost {
    public final LevelTarget target;

    public TriggerHost(LevelTarget target) {
        this.target = target;
    }
}
