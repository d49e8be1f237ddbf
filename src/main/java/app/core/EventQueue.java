package app.core;

public interface EventQueue {
    void post(Object event);
}
