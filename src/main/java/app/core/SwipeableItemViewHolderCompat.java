package app.core;

/**
 * A holder whose item can be swiped or dragged; every tile holder is one.
 */
public interface SwipeableItemViewHolderCompat {
}
