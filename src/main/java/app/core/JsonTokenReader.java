package app.core;

import java.io.Reader;

/** The animation parsers' other name for JsonReader. */
public class JsonTokenReader extends JsonReader {
    public JsonTokenReader(Reader source) {
        super(source);
    }
}
