package app.core;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The shared counter that gives list entries their ids.
 */
public abstract class IdGenerator {
    public static final AtomicLong counter = new AtomicLong();
}
