package app.core;

/**
 * What a purchase call is sent with: the HTTP client and the JSON format.
 */
public final class PurchaseRequest {
    public final ApiHttpClient httpClient;
    public final JsonCodec json;

    public PurchaseRequest(ApiHttpClient httpClient, JsonCodec json) {
        this.httpClient = httpClient;
        this.json = json;
    }
}
