package app.core;

import java.util.HashMap;

/**
 * The launcher's items by id.
 */
public final class ConfigReaderImpl implements ConfigReader {
    public final HashMap<Integer, AppItem> items = new HashMap<>();

    /**
     * The flag is not read here: every item is looked up the same way.
     */
    public final synchronized AppItem findItem(int itemId, boolean includeHidden) {
        return items.get(itemId);
    }
}
