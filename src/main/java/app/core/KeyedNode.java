package app.core;

/** A keyed value that failed its check: it carries the message that says why. */
public final class KeyedNode extends ShortcutUtils {
    public final Object value;
    public final String key;
    public final String message;
    public final ValueNode next;
    public final int index;

    public KeyedNode(Object value, String key, String message, ValueNode next, int index) {
        this.value = value;
        this.key = key;
        this.message = message;
        this.next = next;
        this.index = index;
    }

    @Override
    public final Object getValue() {
        return value;
    }
}
