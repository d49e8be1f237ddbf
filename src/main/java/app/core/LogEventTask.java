package app.core;

import android.os.Bundle;

/** Logs one app event through the event host of its handler. */
public final class LogEventTask implements Runnable {
    public final DelegatingHandler handler;
    public final String name;
    public final Bundle params;

    public LogEventTask(DelegatingHandler handler, String name, Bundle params) {
        this.handler = handler;
        this.name = name;
        this.params = params;
    }

    @Override
    public final void run() {
        ((EventHost) handler.delegate).logEvent("app", name, params);
    }
}
