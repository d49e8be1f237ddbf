/*
 * Keeps the asset-only-updates flag in a map guarded by the instance lock. While loaded is false,
 * each read first writes the false default, so an unloaded store reports false.
 */
package app.core;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AssetOnlyUpdateStore {
    public final HashMap cache = new HashMap();
    public final AtomicBoolean loaded = new AtomicBoolean(false);

    public final void putAssetOnlyDefault() {
        synchronized (this) {
            cache.put("assetOnlyUpdates", Boolean.FALSE);
        }
    }

    public final boolean isAssetOnlyUpdates() {
        synchronized (this) {
            if (!loaded.get()) {
                putAssetOnlyDefault();
            }
            Object value = cache.get("assetOnlyUpdates");
            // A missing or non-Boolean entry falls through to false.
            if (value instanceof Boolean) {
                return (Boolean) value;
            }
        }
        return false;
    }
}
