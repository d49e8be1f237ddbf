/*
 * Creates boolean Flags whose namespace is this factory's uri text, so they share one store.
 */
package app.core;

import android.net.Uri;

/** Builds flags of one store namespace (its content uri). */
public final class FlagFactory {
    public final Uri uri;
    public final boolean skipGservices;
    public final boolean autoSubpackage;

    public FlagFactory(Uri uri, boolean skipGservices, boolean autoSubpackage) {
        this.uri = uri;
        this.skipGservices = skipGservices;
        this.autoSubpackage = autoSubpackage;
    }

    public final Flag booleanFlag(String name, boolean defaultValue) {
        // Each call makes a new Flag, and that Flag reads its value from the store on every get.
        return new Flag(uri.toString(), name, defaultValue);
    }
}
