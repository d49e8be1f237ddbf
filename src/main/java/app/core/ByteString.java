package app.core;

/** An immutable byte sequence, as BufferedSource's signatures name it. */
public final class ByteString {
}
