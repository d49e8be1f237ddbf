package app.core;

/** A predicate over a node's value; it answers a Boolean. */
public interface Resolver {
    Object test(Object value);
}
