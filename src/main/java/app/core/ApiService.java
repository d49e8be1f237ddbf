package app.core;

/**
 * A backend API service: its endpoint (a path under the base URL). STANDARD is the service tier
 * named in sign-in requests.
 */
public final class ApiService {
    public static final String STANDARD = "STANDARD";
    public static final ApiService PLAY_PURCHASE_SIGN_IN = new ApiService("auth/play-purchase-sign-in");

    public final String endpoint;

    public ApiService(String endpoint) {
        this.endpoint = endpoint;
    }
}
