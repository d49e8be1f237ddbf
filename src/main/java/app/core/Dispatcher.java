/*
 * Marker type for dispatchers; it declares no methods of its own.
 */
package app.core;

public interface Dispatcher {
}
