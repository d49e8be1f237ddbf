package app.core;

import okhttp3.Request;

/**
 * A built backend request: an okhttp request.
 */
public final class ApiRequest {
    public final Request request;

    public ApiRequest(Request request) {
        this.request = request;
    }
}
