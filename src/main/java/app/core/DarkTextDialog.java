package app.core;

import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import dralalio.launcher.R;

/**
 * Picks the dark text mode: the stored mode is checked, and choosing one stores it in the
 * launcher's preferences and closes the dialog.
 */
public final class DarkTextDialog extends Dialog {
    public static final String KEY = "dralalio.launcher.key.DARK_TEXT_MODE";
    public final int mode;
    public final SettingsEnvironment page;
    public final WallpaperHost host;
    public final RadioGroup choices;

    public DarkTextDialog(int mode, SettingsEnvironment page, WallpaperHost host) {
        super(((SettingsViewModel) page.owner).activity);
        this.mode = mode;
        this.page = page;
        this.host = host;
        setTitle(R.string.pref_dark_text);
        this.choices = radioGroup(this, page.context.getResources().getStringArray(R.array.dark_text_modes), mode);
        choices.setOnCheckedChangeListener((group, id) -> {
            host.preferences.edit().putInt(KEY, id).apply();
            dismiss();
        });
    }

    /**
     * The dialog's content: one radio button per label, its id the label's index.
     */
    public static RadioGroup radioGroup(Dialog dialog, String[] labels, int checked) {
        RadioGroup group = new RadioGroup(dialog.getContext());
        for (int i = 0; i < labels.length; i++) {
            RadioButton button = new RadioButton(dialog.getContext());
            button.setId(i);
            button.setText(labels[i]);
            group.addView(button);
        }
        group.check(checked);
        dialog.setContentView(group);
        return group;
    }
}
