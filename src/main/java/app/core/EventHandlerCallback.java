package app.core;

/** The listener that an EventHandlerStub hands each received event to. */
public interface EventHandlerCallback extends EventHandlerDelegate {
}
