package app.core;

/** A byte sink: write, flush, close and its timeout. */
public interface zrKxfzq8D5ggUvrEogwqRaA {
    void UKGuIMMaA9G03(rm7i0l6QFgjPgSF buffer, long byteCount);

    void flush();

    void close();

    RErjO0NfxGIHSoMKRf4 CKOcHArFmTEfSF7xXodPLpsX0nA();
}
