package app.core;

public interface ActionDispatcher {
}
