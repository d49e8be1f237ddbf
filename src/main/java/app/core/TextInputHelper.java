package app.core;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionViewModel;

/**
 * Sets up a text field in its input layout. Arguments: text, hint, error, helper text, start
 * icon, input type, single line, an editor-action or focus listener and a text watcher (either may be null), IME
 * options, and the mask of arguments left at their defaults.
 */
public abstract class TextInputHelper {
    public static void setup(TextInputLayout layout, EditText field, CharSequence text, CharSequence hint,
                             CharSequence error, CharSequence helperText, Drawable startIcon, int inputType,
                             boolean singleLine, Object focusListener, Object textWatcher, int imeOptions, int mask) {
        field.setInputType(inputType);
        if (singleLine) {
            field.setSingleLine(true);
        }
        if ((mask & 2048) == 0) {
            field.setImeOptions(imeOptions);
        }
        if (text != null) {
            field.setText(text);
            field.setSelection(field.length());
        }
        layout.setHint(hint);
        layout.setError(error);
        layout.setHelperText(helperText);
        layout.setStartIconDrawable(startIcon);
        if (focusListener instanceof TextView.OnEditorActionListener) {
            field.setOnEditorActionListener((TextView.OnEditorActionListener) focusListener);
        }
        if (focusListener instanceof View.OnFocusChangeListener) {
            field.setOnFocusChangeListener((View.OnFocusChangeListener) focusListener);
        }
        if (textWatcher instanceof TextWatcher) {
            field.addTextChangedListener((TextWatcher) textWatcher);
        }
    }

    /** setup with the text given after the hint, error and helper text. */
    public static void configure(TextInputLayout layout, EditText field, CharSequence hint, CharSequence error,
                                 CharSequence helperText, CharSequence text, Drawable startIcon, int inputType,
                                 boolean singleLine, Object focusListener, Object textWatcher, int imeOptions, int mask) {
        setup(layout, field, text, hint, error, helperText, startIcon, inputType, singleLine, focusListener,
                textWatcher, imeOptions, mask);
    }

    /**
     * The wallpaper collection's view model, kept across the activity's configuration changes.
     */
    public static WallpaperCollectionViewModel getViewModel(WallpaperCollectionActivity activity) {
        return new ViewModelProvider(activity).get(WallpaperCollectionViewModel.class);
    }
}
