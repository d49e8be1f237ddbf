package app.core;

/** A predicate over a node's value; it answers a Boolean. */
public interface ValuePredicate {
    Object test(Object value);
}
