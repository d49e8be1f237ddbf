package app.core;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the binding functions, a Kotlin lambda of the arity given. The binding scope calls
 * invoke(scope, request); a subclass may write that, create or createState, and the others
 * hand on to it.
 */
public abstract class BindingFunction extends Lambda<Object> {
    public BindingFunction(int arity) {
        super(arity);
    }

    public Object invoke(Object p1) {
        throw new UnsupportedOperationException();
    }

    public Object invoke(Object p1, Object p2) {
        return create(p1, p2);
    }

    public Object invoke(Object p1, Object p2, Object p3) {
        throw new UnsupportedOperationException();
    }

    public Object create(Object scope, Object request) {
        return createState(scope, request);
    }

    public Object createState(Object scope, Object request) {
        throw new UnsupportedOperationException();
    }
}
