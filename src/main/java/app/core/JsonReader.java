package app.core;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

/**
 * Pull reader for the animation JSON, handing the tokenizing on to Gson's JsonReader. peek()
 * answers Gson's token ordinal plus one (1 begin array, 2 end array, 3 begin object, 4 end object,
 * 5 name, 6 string, 7 number, 8 boolean, 9 null, 10 end of document). A name that selectName does
 * not find stays pending, so skipName() or skipValue() passes over it.
 */
public class JsonReader {
    public final com.google.gson.stream.JsonReader reader;
    public String pendingName;

    public JsonReader(Reader source) {
        reader = new com.google.gson.stream.JsonReader(source);
    }

    public final int peek() {
        if (pendingName != null) {
            return 5;
        }
        try {
            return reader.peek().ordinal() + 1;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final int selectName(JsonReaderOptions options) {
        if (peek() != 5) {
            return -1;
        }
        String name = pendingName != null ? pendingName : call(() -> reader.nextName());
        int index = options.names.indexOf(name);
        pendingName = index < 0 ? name : null;
        return index;
    }

    public final void skipName() {
        if (pendingName != null) {
            pendingName = null;
        } else {
            call(() -> reader.nextName());
        }
    }

    public final void skipValue() {
        if (pendingName != null) {
            pendingName = null;
        } else {
            call(() -> { reader.skipValue(); return null; });
        }
    }

    public final void beginArray() { call(() -> { reader.beginArray(); return null; }); }

    public final void endArray() { call(() -> { reader.endArray(); return null; }); }

    public final void beginObject() { call(() -> { reader.beginObject(); return null; }); }

    public final void endObject() { call(() -> { reader.endObject(); return null; }); }

    public final boolean hasNext() { return pendingName != null || call(() -> reader.hasNext()); }

    public final boolean nextBoolean() { return call(() -> reader.nextBoolean()); }

    public final double nextDouble() { return call(() -> reader.nextDouble()); }

    public final int nextInt() { return call(() -> reader.nextInt()); }

    public final String nextString() { return call(() -> reader.nextString()); }

    public interface Step<T> {
        T run() throws IOException;
    }

    public static <T> T call(Step<T> step) {
        try {
            return step.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
