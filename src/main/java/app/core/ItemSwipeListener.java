package app.core;

/**
 * Listens to the swipes of the home list; the home activity.
 */
public interface ItemSwipeListener {
}
