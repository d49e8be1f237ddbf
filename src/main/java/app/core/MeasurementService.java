/*
 * Holds a measurement service's log writer and label; ensureInitialized rejects use when no writer
 * exists yet.
 */
package app.core;

/** The measurement service: its log writer and app label. */
public final class MeasurementService {
    public final LogWriter logWriter;
    public final String label;

    public MeasurementService(LogWriter logWriter, String label) {
        this.logWriter = logWriter;
        this.label = label;
    }

    public static void ensureInitialized(LogWriter logWriter) {
        if (logWriter == null) {
            // A null writer means the component was never built, so this fails at once instead of
            // later.
            throw new IllegalStateException("Component not created");
        }
    }
}
