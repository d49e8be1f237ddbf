package app.core;

/**
 * Coroutine scope under its obfuscated name.
 */
public interface wc4MzrN9SwLme7S extends CoroutineScope {
}
