package app.core;

import java.util.ArrayList;

/** The keyed values a store has emitted, oldest first. */
public final class DataFlow {
    public final ArrayList<Object[]> emitted = new ArrayList<>();

    public final synchronized void emit(String key, Object value) {
        emitted.add(new Object[] {key, value});
    }
}
