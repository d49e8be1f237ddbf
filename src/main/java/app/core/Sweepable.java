package app.core;

/** A segment whose cleaned slots can be swept. */
public interface Sweepable {
}
