package app.core;

public abstract class ErrorReporter {
    /**
     * Errors the app recovers from; reported to the log.
     */
    public static void report(Throwable error) {
        ErrorLogger.log(error);
    }
}
