package app.core;

/**
 * The coroutine scope bound in the binding scope; a kotlinx scope under the project's key.
 */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
