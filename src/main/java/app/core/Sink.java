package app.core;

/** BufferedSource's name for a byte sink. */
public interface Sink extends okio.Sink {
}
