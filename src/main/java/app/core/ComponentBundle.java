/*
 * Immutable holder of ten injected services, from the dispatcher and network client to the session
 * manager, each assigned once in the constructor and read through public final fields.
 */
package app.core;

/**
 * Built by its binding function from the app container; holds what it is given.
 */
public final class ComponentBundle {
    public final Dispatcher dispatcher;
    public final NetworkClient networkClient;
    public final IconSource eventListener;
    public final LogWriter logWriter;
    public final Preferences preferences;
    public final CacheStore cacheStore;
    public final TaskScheduler taskScheduler;
    public final WorkScope workScope;
    public final MetricsSink metricsSink;
    public final SessionManager sessionManager;

    /**
     * Arguments are stored exactly as given, with no null checks, so a null handed in by the
     * container stays null in its field until something reads it.
     */
    public ComponentBundle(Dispatcher dispatcher, NetworkClient networkClient, IconSource eventListener, LogWriter logWriter, Preferences preferences, CacheStore cacheStore, TaskScheduler taskScheduler, WorkScope workScope, MetricsSink metricsSink, SessionManager sessionManager) {
        this.dispatcher = dispatcher;
        this.networkClient = networkClient;
        this.eventListener = eventListener;
        this.logWriter = logWriter;
        this.preferences = preferences;
        this.cacheStore = cacheStore;
        this.taskScheduler = taskScheduler;
        this.workScope = workScope;
        this.metricsSink = metricsSink;
        this.sessionManager = sessionManager;
    }
}
