package app.core;

/**
 * A list whose updates a ListUpdateDispatcher forwards.
 */
public interface CallbackHolder {
}
