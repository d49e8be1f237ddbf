package app.core;

import java.util.ArrayList;

/** A store: the flow of what it emits, and the values collected from it for requests. */
public final class Store {
    public final DataFlow flow = new DataFlow();
    public final ArrayList<Object> collected = new ArrayList<>();
}
