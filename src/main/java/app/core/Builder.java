package app.core;

/** A message builder, as the generated lite messages hand one out. */
public final class Builder {
}
