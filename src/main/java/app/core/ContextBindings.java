/*
 * Holds the application Context and six context-scoped components, among them a ShortcutHost, set
 * once at construction and read through public final fields.
 */
package app.core;

import android.content.Context;

/**
 * Built by its binding function from the app container; holds what it is given.
 */
public final class ContextBindings {
    public final Context context;
    public final ContextComponent contextComponent;
    public final ContextResourceComponent contextResourceComponent;
    public final ContextStateComponent contextStateComponent;
    public final ShortcutHost shortcutHost;
    public final ContextEventComponent contextEventComponent;
    public final ContextSettingsComponent contextSettingsComponent;

    /**
     * Each field is assigned straight from its parameter, without null checks, so a missing
     * binding shows up later as a null field rather than failing here.
     */
    public ContextBindings(Context context, ContextComponent contextComponent, ContextResourceComponent contextResourceComponent, ContextStateComponent contextStateComponent, ShortcutHost shortcutHost, ContextEventComponent contextEventComponent, ContextSettingsComponent contextSettingsComponent) {
        this.context = context;
        this.contextComponent = contextComponent;
        this.contextResourceComponent = contextResourceComponent;
        this.contextStateComponent = contextStateComponent;
        this.shortcutHost = shortcutHost;
        this.contextEventComponent = contextEventComponent;
        this.contextSettingsComponent = contextSettingsComponent;
    }
}
