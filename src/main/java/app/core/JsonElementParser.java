package app.core;

public interface JsonElementParser {
    Object read(JsonTokenReader reader, float scale);
}
