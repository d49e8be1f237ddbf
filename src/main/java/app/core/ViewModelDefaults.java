package app.core;

/**
 * The view model's creation defaults: an extras producer (null: the owner's) and the owner.
 * Lifecycle 2.3.1 creates view models without extras, so only the owner is kept.
 */
public final class ViewModelDefaults {
    public final Object extrasProducer;
    public final int mask;
    public final Object owner;

    public ViewModelDefaults(Object extrasProducer, int mask, Object owner) {
        this.extrasProducer = extrasProducer;
        this.mask = mask;
        this.owner = owner;
    }
}
