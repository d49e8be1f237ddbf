package app.core;

/**
 * How an entry came to be inserted; EntryInsertContinuation turns the ordinal into one flag bit
 * (TAP 1, SEARCH 2, SHORTCUT 4, the others 8).
 */
public enum InsertMode {
    UNKNOWN, TAP, SEARCH, OTHER, SHORTCUT
}
