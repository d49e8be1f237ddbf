package app.core;

/** The node that follows another in a chain of keyed values. */
public interface ValueNode {
}
