package app.core;

/**
 * Coroutine scope under the name SaveNotificationAction uses.
 */
public interface TaskScope extends CoroutineScope {
}
