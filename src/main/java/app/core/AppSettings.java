package app.core;

/**
 * The app's settings the options menu reads: the widget source, and the checker that decides
 * whether suggestions can be removed (SuggestionAddCheckerImpl when they can).
 */
public final class AppSettings {
    public final WidgetSource widgetSource;
    public final Object suggestionAddChecker;

    public AppSettings(WidgetSource widgetSource, Object suggestionAddChecker) {
        this.widgetSource = widgetSource;
        this.suggestionAddChecker = suggestionAddChecker;
    }
}
