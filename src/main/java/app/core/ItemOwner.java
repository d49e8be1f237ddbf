package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Holds a list of items loaded from its source, and tells its listeners when they change.
 */
public final class ItemOwner {
    public final Function0 source;
    public final ArrayList<Runnable> listeners = new ArrayList<>();
    public List items = Collections.emptyList();

    public ItemOwner(Function0 source) {
        this.source = source;
    }

    public void notifyChanged() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
