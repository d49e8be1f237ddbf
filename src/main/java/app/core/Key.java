package app.core;

/**
 * The key a binding is found by: its class. Two keys of the same class are equal.
 */
public final class Key {
    public final Class type;

    public Key(Class type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Key && ((Key) other).type == this.type;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return type.getName();
    }
}
