package app.core;

import kotlin.collections.MapsKt;

public abstract class MapCapacity {
    /**
     * The initial capacity that holds the given count without a rehash: Kotlin's mapCapacity.
     */
    public static int capacityFor(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
