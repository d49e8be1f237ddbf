package app.core;

/**
 * Whatever owns a focused input: owner is the activity, an InputHost.
 */
public class FocusHost {
    public final Object owner;

    public FocusHost(Object owner) {
        this.owner = owner;
    }
}
