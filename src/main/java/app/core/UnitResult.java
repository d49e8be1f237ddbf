package app.core;

import kotlin.Unit;

/**
 * Kotlin's Unit under another name.
 */
public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
