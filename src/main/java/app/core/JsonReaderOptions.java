package app.core;

import java.util.Arrays;
import java.util.List;

/** The names selectName looks for; a name's index is its position here. */
public final class JsonReaderOptions {
    public final List<String> names;

    public JsonReaderOptions(List<String> names) {
        this.names = names;
    }

    public static JsonReaderOptions of(String... names) {
        return new JsonReaderOptions(Arrays.asList(names));
    }
}
