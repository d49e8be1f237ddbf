/*
 * Turns a string and a media type into an okhttp RequestBody and wraps it as an ApiRequestBody.
 */
package app.core;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class RequestBodyFactory {
    public static ApiRequestBody create(String content, MediaType mediaType) {
        return new ApiRequestBody(RequestBody.create(content, mediaType));
    }
}
