package app.core;

/**
 * The coordinates typed so far: null while either field does not hold a valid value.
 */
public final class CoordinateWatcher {
    public CoordinateLocation location;
}
