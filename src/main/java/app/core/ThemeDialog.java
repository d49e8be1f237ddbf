package app.core;

import android.app.Dialog;
import android.widget.RadioGroup;

import dralalio.launcher.R;

/**
 * Picks the settings theme, light or black, on the owner's activity. The choice is stored in the
 * settings preferences; the app component reloads it on the next start of the settings.
 */
public final class ThemeDialog extends Dialog {
    public static final String KEY = "dralalio.launcher.key.BLACK_THEME";
    public final SettingsEnvironment page;
    public final int id;
    public final RadioGroup choices;

    public ThemeDialog(SettingsEnvironment page, int id, Object owner) {
        super(((SettingsViewModel) owner).activity);
        this.page = page;
        this.id = id;
        setTitle(R.string.pref_theme);
        this.choices = DarkTextDialog.radioGroup(this, page.context.getResources().getStringArray(R.array.theme_modes),
                page.preferences.getBoolean(KEY, false) ? 1 : 0);
        choices.setOnCheckedChangeListener((group, checkedId) -> {
            page.preferences.edit().putBoolean(KEY, checkedId == 1).apply();
            dismiss();
        });
    }
}
