package app.core;

/**
 * ScreenFactory under the name the pages are given it by.
 */
public interface SettingsScreenFactory {
}
