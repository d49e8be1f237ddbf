package app.core;

/** A byte buffer, handing on to okio's Buffer. */
public class rm7i0l6QFgjPgSF {
    public final okio.Buffer buffer = new okio.Buffer();
}
