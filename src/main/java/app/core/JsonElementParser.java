/*
 * Reads one element from the JSON reader, given a scale factor.
 */
package app.core;

public interface JsonElementParser {
    Object read(JsonReader reader, float scale);
}
