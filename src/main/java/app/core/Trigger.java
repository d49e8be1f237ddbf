/*
 * A single callback with no arguments, run when it is triggered.
 */
package app.core;

public interface Trigger {
    void onTrigger();
}
