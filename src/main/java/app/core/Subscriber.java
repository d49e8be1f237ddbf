package app.core;

/** A member of a subscriber set. */
public interface Subscriber {
}
