package app.core;

/** The content of one segment slot. */
public final class Slot {
}
