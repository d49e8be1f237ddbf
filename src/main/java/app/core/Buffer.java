package app.core;

/** BufferedSource's name for a byte buffer. */
public class Buffer extends rm7i0l6QFgjPgSF {
}
