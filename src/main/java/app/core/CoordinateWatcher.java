package app.core;

/**
 * The coordinates typed so far: null while either field does not hold a valid value; fields checks
 * both fields as they are now.
 */
public final class CoordinateWatcher {
    public CoordinateLocation location;
    public CoordinateTextWatcher fields;
}
