/*
 * Wraps an okhttp RequestBody and forwards its content type, length and written bytes unchanged,
 * so the wrapper can be used anywhere a RequestBody is expected.
 */
package app.core;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A request body: an okhttp body under the project's name.
 */
public final class ApiRequestBody extends RequestBody {
    public final RequestBody delegate;

    public ApiRequestBody(RequestBody delegate) {
        this.delegate = delegate;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        // A length of -1 from the delegate, which okhttp reads as unknown, passes through as is.
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        delegate.writeTo(sink);
    }
}
