package app.core;

/** The parsers' other name for ValueFactory. */
public interface ValueParser extends ValueFactory {
}
