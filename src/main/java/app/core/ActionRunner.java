package app.core;

import java.util.List;

public abstract class ActionRunner {
    /**
     * A list the session holds under the key, or null when it holds none.
     */
    public static List readRemoteList(UserSession session, String key) {
        Object value = session.get(key);
        return value instanceof List ? (List) value : null;
    }
}
