package app.core;

/** A readable byte source (the base of BufferedSource). */
public interface Source {
}
