package app.core;

/**
 * A worker run that could not reach the server; it is retried later.
 */
public final class UnreachableResult {
}
