/*
 * Posts any event object; emitBackEvent posts the shared string "back".
 */
package app.core;

public interface EventQueue {
    String BACK_EVENT = "back";

    void post(Object event);

    default void emitBackEvent() {
        post(BACK_EVENT);
    }
}
