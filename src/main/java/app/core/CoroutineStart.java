package app.core;

import kotlin.Unit;

/**
 * The value the suspend lambdas start and end with. Both names are Kotlin's Unit: a lambda that
 * returned the suspension marker at its end would never complete.
 */
public final class CoroutineStart {
    public static final Unit UNIT = Unit.INSTANCE;
    public static final Unit SUSPENDED = Unit.INSTANCE;
}
