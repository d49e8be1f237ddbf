package app.core;

import kotlin.Unit;

/**
 * The value the suspend lambdas start and end with: both names are Kotlin's Unit.
 */
public final class CoroutineStart {
    public static final Unit UNIT = Unit.INSTANCE;
    public static final Unit SUSPENDED = Unit.INSTANCE;
}
