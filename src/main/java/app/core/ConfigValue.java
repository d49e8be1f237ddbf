package app.core;

/**
 * A remote-config value: source 0 is the static default (no value set), 1 a default set in code,
 * 2 a fetched value; stringValue is its text.
 */
public final class ConfigValue {
    public final int source;
    public final String stringValue;

    public ConfigValue(int source, String stringValue) {
        this.source = source;
        this.stringValue = stringValue;
    }
}
