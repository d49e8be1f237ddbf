package app.core;

import java.io.IOException;

import kotlinx.serialization.DeserializationStrategy;
import okhttp3.Response;

/**
 * What is made of a successful response: kind 0 (INSTANCE) ignores the body, kind 1 decodes it
 * as JSON with the given deserializer, kind 2 returns the body's bytes.
 */
public final class ResponseHandler {
    public static final ResponseHandler INSTANCE = new ResponseHandler(0, null, null);

    public final int kind;
    public final JsonCodec json;
    public final DeserializationStrategy deserializer;

    public ResponseHandler(int kind, JsonCodec json, DeserializationStrategy deserializer) {
        this.kind = kind;
        this.json = json;
        this.deserializer = deserializer;
    }

    public final Object handle(Response response) throws IOException {
        if (kind == 0) {
            return kotlin.Unit.INSTANCE;
        }
        if (kind == 2) {
            return response.body().bytes();
        }
        return json.decodeFromString(deserializer, response.body().string());
    }
}
