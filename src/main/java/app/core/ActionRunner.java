package app.core;

import java.util.List;

public abstract class ActionRunner {
    /** The dependency graph's provider of the default runner: runs an action on the calling thread. */
    public static final ComponentProvider defaultRunner = () -> (java.util.concurrent.Executor) Runnable::run;
    /**
     * A list the session holds under the key, or null when it holds none.
     */
    public static List readRemoteList(UserSession session, String key) {
        Object value = session.get(key);
        return value instanceof List ? (List) value : null;
    }
}
