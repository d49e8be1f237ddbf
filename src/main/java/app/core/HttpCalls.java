package app.core;

import java.io.IOException;

import dralalio.launcher.util.exception.ServerConnectionException;
import dralalio.launcher.util.exception.ServerUnreachableException;
import okhttp3.Response;

public abstract class HttpCalls {
    /**
     * Runs the request. No answer at all throws ServerUnreachableException; an answer that is not
     * a success, or a body that can't be read, throws ServerConnectionException.
     */
    public static Object execute(ApiHttpClient client, ApiRequest request, ResponseHandler handler) {
        Response response;
        try {
            response = client.client.newCall(request.request).execute();
        } catch (IOException e) {
            throw new ServerUnreachableException(e);
        }
        try (Response r = response) {
            if (!r.isSuccessful()) {
                throw new ServerConnectionException(r.code(), r.message(), null);
            }
            return handler.handle(r);
        } catch (IOException | RuntimeException e) {
            if (e instanceof ServerConnectionException) {
                throw (ServerConnectionException) e;
            }
            throw new ServerConnectionException(response.code(), e.getMessage(), e);
        }
    }
}
