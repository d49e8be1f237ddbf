package app.core;

import kotlin.Unit;

/**
 * Kotlin's Unit under its obfuscated name.
 */
public final class puJ8OAB9LH80oegPPH5qaBWLXMa {
    public static final Unit n34rUNfD1yFOyiDeIGd8fx = Unit.INSTANCE;
}
