package app.core;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * A settings page or section under its key: build adds its items to a builder. The fields are
 * the environment's, which the entries' handlers act on; the wallpaper and theme entries work
 * through the environment as their page.
 */
public abstract class SettingsPage {
    public final SettingsEnvironment environment;
    public final String key;
    public final Context context;
    public final Object proStateSource;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Object analytics;
    public final HapticFeedbackSetting dispatcher;
    public final WallpaperOptions wallpaperOptions;
    public final Object dialogManager;
    public final Object owner;
    public final Object resetHost;
    public final Object resetState;

    public SettingsPage(SettingsEnvironment environment, String key) {
        this.environment = environment;
        this.key = key;
        this.context = environment.context;
        this.proStateSource = environment.proStateSource;
        this.scope = environment.scope;
        this.analytics = environment.analytics;
        this.dispatcher = environment.dispatcher;
        this.wallpaperOptions = environment.wallpaperOptions;
        this.dialogManager = environment.dialogManager;
        this.owner = environment.owner;
        this.resetHost = environment.resetHost;
        this.resetState = environment.resetState;
    }

    public String getTitle() {
        return null;
    }

    public List<SettingsPage> getChildren() {
        return Collections.emptyList();
    }

    public SettingsScreenController createScreen(SettingsHost host, ScreenNode node) {
        return new SettingsScreenController(host, node, 0, true, 4);
    }

    public abstract SettingsGroup build(SettingsDataProvider provider, SettingsListBuilder outputBuilder);

    /**
     * A section: the title and the given entries as one group added to outputBuilder.
     */
    public final SettingsGroup buildSection(SettingsListBuilder outputBuilder, SettingsLinkItem... items) {
        SettingsListBuilder builder = new SettingsListBuilder(outputBuilder, key);
        builder.title = getTitle();
        for (SettingsLinkItem item : items) {
            builder.addItem(item);
        }
        SettingsGroup group = builder.build();
        outputBuilder.addItem(group);
        return group;
    }

    public static SettingsLinkItem entry(String key, int titleResId, ClickListener action) {
        SettingsLinkItem item = new SettingsLinkItem(key);
        item.titleResId = titleResId;
        item.action = action;
        return item;
    }
}
