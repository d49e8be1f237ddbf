package app.core;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The launcher reset: clears the launcher's preferences; state counts the resets done.
 */
public final class ResetFlow {
    public final ResetHost host;
    public final Object state;

    public ResetFlow(ResetHost host, Object state) {
        this.host = host;
        this.state = state;
    }

    public void run() {
        host.preferences.edit().clear().commit();
        ((AtomicInteger) state).incrementAndGet();
    }
}
