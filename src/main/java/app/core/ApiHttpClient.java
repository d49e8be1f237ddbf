package app.core;

import okhttp3.OkHttpClient;

/**
 * The HTTP client the backend calls go through.
 */
public final class ApiHttpClient {
    public final OkHttpClient client;

    public ApiHttpClient(OkHttpClient client) {
        this.client = client;
    }
}
