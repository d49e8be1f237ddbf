/*
 * A single callback that takes the new toggle state and answers a boolean.
 */
package app.core;

public interface ToggleListener {
    boolean onToggle(boolean enabled);
}
