package app.core;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Collects a request's URL, method, body and headers; build hands them to okhttp.
 */
public final class RequestBuilder {
    public HttpUrl url;
    public final Request.Builder builder = new Request.Builder();

    public final RequestBuilder method(String method, RequestBody body) {
        builder.method(method, body);
        return this;
    }

    public final RequestBuilder header(String name, String value) {
        builder.header(name, value);
        return this;
    }

    public final ApiRequest build() {
        return new ApiRequest(builder.url(url).build());
    }
}
