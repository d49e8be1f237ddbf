/*
 * Callable that returns a new ObjectHolder on each call; INSTANCE can be shared.
 */
package app.core;

import java.util.concurrent.Callable;

public final class ObjectFactory implements Callable {
    public static final ObjectFactory INSTANCE = new ObjectFactory();

    @Override
    public final Object call() {
        return new ObjectHolder();
    }
}
