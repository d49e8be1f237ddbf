package app.core;

/**
 * The parameters a binding is resolved with, handed to its binding function.
 */
public final class BindingRequest {
    public final Object params;

    public BindingRequest(Object params) {
        this.params = params;
    }
}
