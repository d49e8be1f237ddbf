package app.core;

import okhttp3.HttpUrl;

/**
 * Builds a backend URL: the base from UrlPaths, then path segments.
 */
public final class UrlBuilder {
    public HttpUrl.Builder builder;

    public final UrlBuilder addPath(String path) {
        builder.addPathSegments(path);
        return this;
    }

    public final HttpUrl build() {
        return builder.build();
    }
}
