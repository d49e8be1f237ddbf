package app.core;

/**
 * Kotlin's continuation under the name the app lists use.
 */
public interface Completion extends kotlin.coroutines.Continuation<Object> {
}
