package app.core;

/** BufferedSource's name for a byte sink. */
public interface Sink extends zrKxfzq8D5ggUvrEogwqRaA {
}
