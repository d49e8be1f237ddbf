package app.core;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;

public abstract class NetworkCalls {
    /**
     * POSTs the body as JSON to the endpoint under the backend's v1 API, with the account type
     * and auth token as headers, and returns the decoded answer. Failures throw as in HttpCalls.
     */
    public static Object execute(String endpoint, PurchaseRequest client, Object body, SerializationStrategy requestSerializer,
            DeserializationStrategy responseSerializer, String accountType, String authToken) {
        UrlBuilder urlBuilder = new UrlBuilder();
        UrlPaths.appendPath(urlBuilder, false);
        urlBuilder.addPath(endpoint);
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.url = urlBuilder.build();
        requestBuilder.method("POST", RequestBodyFactory.create(client.json.encodeToString(requestSerializer, body), JsonMediaType.INSTANCE));
        requestBuilder.header("X-Account-Type", accountType);
        requestBuilder.header("Authorization", "Bearer " + authToken);
        return HttpCalls.execute(client.httpClient, requestBuilder.build(), new ResponseHandler(1, client.json, responseSerializer));
    }
}
