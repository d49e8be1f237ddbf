package app.core;

/** Parses one value of an animation property at the given scale. */
public interface ValueFactory {
    Object parse(JsonReader reader, float scale);
}
