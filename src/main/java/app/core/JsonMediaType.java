/*
 * Holds the single MediaType value for JSON text encoded as UTF-8.
 */
package app.core;

import okhttp3.MediaType;

public abstract class JsonMediaType {
    public static final MediaType INSTANCE = MediaType.get("application/json; charset=utf-8");
}
