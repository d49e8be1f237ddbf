/*
 * A latitude and longitude pair held as floats, set once at construction.
 */
package app.core;

public final class CoordinateLocation {
    public final float latitude;
    public final float longitude;

    public CoordinateLocation(float latitude, float longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
