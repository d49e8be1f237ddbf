package app.core;

/**
 * The app's coroutine scope under the key AppCoroutineScope; AppBindings binds one scope to each.
 */
public interface AppCoroutineScope extends CoroutineScope {
}
