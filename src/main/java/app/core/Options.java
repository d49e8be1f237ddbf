package app.core;

/** The byte strings BufferedSource.select picks among, as its signature names them. */
public final class Options {
}
