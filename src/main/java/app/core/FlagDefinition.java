/*
 * Parses a raw stored value into its default's type, and uses the default when the value is absent
 * or unparsable.
 */
package app.core;

/** A typed config flag: its key and default; resolve parses a stored text into the flag's type. */
public final class FlagDefinition {
    public final String key;
    public final Object defaultValue;

    public FlagDefinition(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final Object resolve(Object raw) {
        if (raw == null) {
            return defaultValue;
        }
        String text = raw.toString();
        try {
            // The default's runtime type picks the parser: with a default of 5L, "12" gives 12L
            // and "x" gives 5L.
            if (defaultValue instanceof Boolean) {
                // Boolean.valueOf never throws; any text other than "true", in any case, gives
                // false.
                return Boolean.valueOf(text);
            } else if (defaultValue instanceof Long) {
                return Long.valueOf(text);
            } else if (defaultValue instanceof Integer) {
                return Integer.valueOf(text);
            } else if (defaultValue instanceof Double) {
                return Double.valueOf(text);
            }
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        // A String default gets the text as it is.
        return text;
    }
}
