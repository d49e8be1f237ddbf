/*
 * Validates the latitude and longitude fields on every text change and publishes the result into
 * the shared CoordinateWatcher. Each field is parsed with the injected NumberFormat, its layout
 * error is set or cleared, and the watcher's location becomes a CoordinateLocation only when both
 * parse. The constructor registers this object as the watcher's fields, which
 * CoordinateInputWatcher calls to re-check before saving.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import dralalio.launcher.R;

import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * Checks the two coordinate fields as they change: a latitude in [-90, 90] and a longitude in
 * [-180, 180]; a bad field shows an error, and the watcher holds the location while both are good.
 */
public final class CoordinateTextWatcher implements TextWatcher {
    public final FocusTarget target;
    public final CoordinateStore callback;
    public final NumberFormat numberFormat;
    public final EditText latitudeField;
    public final EditText longitudeField;
    public final TextInputLayout latitudeLayout;
    public final TextInputLayout longitudeLayout;
    public final CoordinateWatcher watcher;

    public CoordinateTextWatcher(FocusTarget target, CoordinateStore callback, NumberFormat numberFormat, EditText latitudeField, EditText longitudeField,
                                 TextInputLayout latitudeLayout, TextInputLayout longitudeLayout, CoordinateWatcher watcher) {
        this.target = target;
        this.callback = callback;
        this.numberFormat = numberFormat;
        this.latitudeField = latitudeField;
        this.longitudeField = longitudeField;
        this.latitudeLayout = latitudeLayout;
        this.longitudeLayout = longitudeLayout;
        this.watcher = watcher;
        // Registering here lets other code re-run the check through watcher.fields.
        watcher.fields = this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are checked on every change, even when only one changed, so each error stays
        // current; the Editable argument is never read, which is why passing null works.
        Float latitude = parse(latitudeField, latitudeLayout, 90f);
        Float longitude = parse(longitudeField, longitudeLayout, 180f);
        watcher.location = latitude != null && longitude != null ? new CoordinateLocation(latitude, longitude) : null;
    }

    private Float parse(EditText field, TextInputLayout layout, float limit) {
        String text = TextHelper.getText(field).trim();
        ParsePosition position = new ParsePosition(0);
        Number number = numberFormat.parse(text, position);
        // The whole trimmed text must parse, and its magnitude must be within the limit,
        // inclusive. With limit 90, "90" passes, "91" fails the range, and "45abc" fails because
        // parsing stops at index 2 while the length is 5. Empty text parses to null, so an empty
        // field is invalid.
        boolean valid = number != null && position.getIndex() == text.length() && Math.abs(number.floatValue()) <= limit;
        layout.setError(valid ? null : target.context.getText(R.string.coordinates_invalid));
        return valid ? number.floatValue() : null;
    }
}
