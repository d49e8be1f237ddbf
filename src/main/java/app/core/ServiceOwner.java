package app.core;

/** Holds the running service. */
public final class ServiceOwner {
    public final Object service;

    public ServiceOwner(Object service) {
        this.service = service;
    }
}
