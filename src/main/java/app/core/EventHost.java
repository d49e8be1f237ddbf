package app.core;

import android.os.Bundle;
import android.os.Handler;

/**
 * Logs events on its worker thread into the app's event log; service is null until the
 * measurement service is up.
 */
public final class EventHost {
    public final MeasurementService service;
    public final Handler worker;
    public final EventLogger log;

    public EventHost(MeasurementService service, Handler worker, EventLogger log) {
        this.service = service;
        this.worker = worker;
        this.log = log;
    }

    public final Handler getWorker() {
        return worker;
    }

    public final void logEvent(String origin, String name, Bundle params) {
        log.log(name, params);
    }
}
