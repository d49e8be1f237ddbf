package app.core;

/**
 * Built by its binding function from the app container; holds what it is given.
 */
public final class ActionImpl {
    public final Storage storage;
    public final Cache cache;
    public final Clock clock;
    public final EventQueue eventQueue;
    public final HapticFeedbackSetting actionDispatcher;

    public ActionImpl(Storage storage, Cache cache, Clock clock, EventQueue eventQueue, HapticFeedbackSetting actionDispatcher) {
        this.storage = storage;
        this.cache = cache;
        this.clock = clock;
        this.eventQueue = eventQueue;
        this.actionDispatcher = actionDispatcher;
    }
}
