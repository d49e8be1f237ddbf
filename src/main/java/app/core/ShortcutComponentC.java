package app.core;

import java.util.ArrayList;

/**
 * The drawer's host: the sections listening to it, and whether it shows search. (Only the members
 * the apps area calls; the wiring area binds this class.)
 */
public final class ShortcutComponentC {
    public final ArrayList<Object> listeners = new ArrayList<>();
    public boolean isSearchVisible;
}
