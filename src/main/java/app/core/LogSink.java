/*
 * Writes an event to a writer as one JSON object with name, timestamp and content fields; one
 * shared instance, which holds no state, serves as the default writer.
 */
package app.core;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;

/** Writes an event as one JSON object. */
public final class LogSink implements EventWriter {
    public static final EventWriter defaultWriter = new LogSink();

    @Override
    public final void write(Event event, Writer writer) throws IOException {
        JsonWriter json = new JsonWriter(writer);
        json.beginObject();
        json.name("name").value(event.name);
        json.name("timestamp").value(event.timestamp);
        json.name("content").value(event.content);
        json.endObject();
        // Flushes so the whole object reaches the writer, but leaves the writer open for the
        // caller.
        json.flush();
    }
}
