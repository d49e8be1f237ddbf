package app.core;

/**
 * The rate-prompt tracker under the name the app component binds it by; RatePromptTracker is it.
 */
public interface AppRatingTracker {
}
