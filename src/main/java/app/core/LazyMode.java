package app.core;

/**
 * How a lazy value is guarded, in the order of Kotlin's LazyThreadSafetyMode.
 */
public enum LazyMode {
    SYNCHRONIZED, PUBLICATION, NONE
}
