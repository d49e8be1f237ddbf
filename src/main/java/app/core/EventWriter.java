/*
 * Writes one Event to a character writer and may throw IOException.
 */
package app.core;

import java.io.IOException;
import java.io.Writer;

public interface EventWriter {
    void write(Event event, Writer writer) throws IOException;
}
