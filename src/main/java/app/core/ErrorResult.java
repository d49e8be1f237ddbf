package app.core;

/**
 * A worker run that failed and is not retried.
 */
public final class ErrorResult {
}
