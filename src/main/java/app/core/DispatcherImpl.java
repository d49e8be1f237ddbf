package app.core;

import java.util.ArrayDeque;

/** Queues the payloads it is handed, oldest first. */
public final class DispatcherImpl implements Dispatcher {
    public final ArrayDeque<Payload> queue = new ArrayDeque<>();

    public final synchronized void handle(Payload payload) {
        queue.add(payload);
    }
}
