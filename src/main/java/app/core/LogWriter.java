package app.core;

public interface LogWriter {
}
