package app.core;

/** Marks a class that declares flags of the flag store. */
public interface FlagRegistry {
}
