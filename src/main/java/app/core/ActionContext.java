package app.core;

import java.util.HashMap;

/**
 * The labels of the launcher's actions, by action id.
 */
public final class ActionContext {
    public final HashMap<Integer, String> labels = new HashMap<>();

    public String getString(int action) {
        return labels.get(action);
    }
}
