package app.core;

import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;

/** Logs events on its worker thread; service is null until the measurement service is up. */
public final class EventHost {
    public final BoundedBooleanLookup service;
    public final Handler worker;
    public final ArrayList<Event> logged = new ArrayList<>();

    public EventHost(BoundedBooleanLookup service, Handler worker) {
        this.service = service;
        this.worker = worker;
    }

    public final Handler getWorker() {
        return worker;
    }

    public final synchronized void logEvent(String origin, String name, Bundle params) {
        logged.add(new Event(name, System.currentTimeMillis(), origin + ":" + params));
    }
}
