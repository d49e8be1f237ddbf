/*
 * Wraps an okio ByteString so a caller can build one from UTF-8 text, hash it with a MessageDigest
 * algorithm chosen by name, and render the result as hex, usually chained as encodeUtf8, digest,
 * hex.
 */
package app.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okio.ByteString;

/**
 * okio's ByteString with a digest by algorithm name.
 */
public final class ByteStringFactory {
    public final ByteString bytes;

    public ByteStringFactory(ByteString bytes) {
        this.bytes = bytes;
    }

    public static ByteStringFactory encodeUtf8(String text) {
        return new ByteStringFactory(ByteString.encodeUtf8(text));
    }

    public ByteStringFactory digest(String algorithm) {
        try {
            return new ByteStringFactory(ByteString.of(MessageDigest.getInstance(algorithm).digest(bytes.toByteArray())));
        } catch (NoSuchAlgorithmException e) {
            // An unknown algorithm name becomes an unchecked AssertionError, so callers never
            // handle a checked exception.
            throw new AssertionError(e);
        }
    }

    public String hex() {
        return bytes.hex();
    }
}
