package app.core;

/** A boolean flag read from the flag store on each get; the default when the store has none. */
public final class Flag {
    public final String namespace;
    public final String name;
    public final boolean defaultValue;

    public Flag(String namespace, String name, boolean defaultValue) {
        this.namespace = namespace;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public final boolean get() {
        String value = FlagConfig.read(namespace, name);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }
}
