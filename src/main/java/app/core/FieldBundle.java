/*
 * Groups seven services into one holder; it only stores the references and calls none of them.
 */
package app.core;

import dralalio.launcher.savesystem.Database;

/**
 * Built by its binding function from the app container; holds what it is given.
 */
public final class FieldBundle {
    public final Database database;
    public final ImageLoader imageLoader;
    public final Analytics analytics;
    public final Renderer renderer;
    public final Theme theme;
    public final Router router;
    public final Notifier notifier;

    /**
     * Each field is final and set once here, with no null checks, so the bundle never changes
     * after construction.
     */
    public FieldBundle(Database database, ImageLoader imageLoader, Analytics analytics, Renderer renderer, Theme theme, Router router, Notifier notifier) {
        this.database = database;
        this.imageLoader = imageLoader;
        this.analytics = analytics;
        this.renderer = renderer;
        this.theme = theme;
        this.router = router;
        this.notifier = notifier;
    }
}
