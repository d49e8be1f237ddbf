/*
 * Creates plain threads named worker_thread_ followed by a counter that starts at zero.
 */
package app.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names the pool threads of its owner. */
public final class ExecutorThreadFactory implements ThreadFactory {
    public final Object owner;
    public final AtomicInteger count = new AtomicInteger();

    public ExecutorThreadFactory(Object owner) {
        this.owner = owner;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        // getAndIncrement is atomic, so threads made concurrently get distinct numbers: the first
        // is worker_thread_0, the next worker_thread_1.
        thread.setName("worker_thread_" + count.getAndIncrement());
        return thread;
    }
}
