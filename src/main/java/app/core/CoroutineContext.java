package app.core;

/**
 * A coroutine scope under the name the fade listener reads it by.
 */
public interface CoroutineContext extends kotlinx.coroutines.CoroutineScope {
}
