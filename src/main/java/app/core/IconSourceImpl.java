package app.core;

import android.content.Context;

import java.util.HashMap;

/**
 * The icon providers (icon packs) by name, with the context and settings the icons are drawn for.
 */
public final class IconSourceImpl implements IconSource {
    public final Context context;
    public final LauncherSettings settings;
    public final HashMap<String, IconProvider> providers = new HashMap<>();

    public IconSourceImpl(Context context, LauncherSettings settings) {
        this.context = context;
        this.settings = settings;
    }

    public final synchronized IconProvider getProvider(String name) {
        return providers.get(name);
    }
}
