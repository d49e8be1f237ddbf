/*
 * A buffered byte source that is also a ReadableByteChannel. It declares reads of single bytes,
 * shorts, ints, longs, decimal numbers, strings in UTF-8 or a given charset and whole lines, plus
 * skipping, searching, option selection and access to its Buffer.
 */
package app.core;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
    ByteString readByteString(long j);

    String readString(Charset charset);

    boolean exhausted();

    long readLongLe() throws EOFException;

    boolean request(long j);

    /**
     * Unlike request, which answers with a boolean, this one is declared to throw EOFException,
     * for callers that cannot go on with short input.
     */
    void require(long j) throws EOFException;

    String readUtf8(long j) throws EOFException;

    String readUtf8Line() throws EOFException;

    long readAll(okio.Sink sink);

    byte readByte();

    void skip(long j) throws EOFException;

    int readUnsignedByte();

    int readInt();

    short readShort();

    long readDecimalLong();

    int select(Options options);

    long indexOf(ByteString byteString);

    Buffer getBuffer();
}
