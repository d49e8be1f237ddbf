package app.core;

/**
 * The app's coroutine scope under the key WorkScope; AppBindings binds one scope to each.
 */
public interface WorkScope extends CoroutineScope {
}
