package app.core;

import okhttp3.HttpUrl;

/**
 * The backend's base URL, a setting: the system property dralalio.launcher.backend or, when that
 * is unset, the field below (which a caller may point elsewhere).
 */
public abstract class UrlPaths {
    public static volatile String baseUrl = System.getProperty("dralalio.launcher.backend", "http://localhost:8080/");

    /**
     * Starts the builder at the base URL and the API version: v2 when asked, else v1.
     */
    public static void appendPath(UrlBuilder urlBuilder, boolean v2) {
        urlBuilder.builder = HttpUrl.get(baseUrl).newBuilder().addPathSegment(v2 ? "v2" : "v1");
    }
}
