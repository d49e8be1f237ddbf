package app.core;

/**
 * The graph's provider of the app's Logger.
 */
public final class LoggerSource implements ComponentProvider {
    public static final LoggerSource defaultLogger = new LoggerSource();

    @Override
    public Object get() {
        return new Logger();
    }
}
