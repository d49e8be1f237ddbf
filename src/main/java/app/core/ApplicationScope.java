package app.core;

/**
 * The app's coroutine scope under the key ApplicationScope; AppBindings binds one scope to each.
 */
public interface ApplicationScope extends CoroutineScope {
}
