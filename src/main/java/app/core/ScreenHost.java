package app.core;

/**
 * SettingsHost under the name the activity implements.
 */
public interface ScreenHost extends SettingsHost {
}
