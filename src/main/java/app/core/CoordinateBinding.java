/*
 * Builds a two-field latitude and longitude editor inside a dialog view when called with a
 * FocusTarget and that view. Each field is prefilled from the stored location, or from fixed
 * defaults, formatted with the DecimalFormat, and set up as a signed decimal number input. The
 * longitude field gets a CoordinateTextWatcher over both fields and an editor-action listener
 * built on a kind-1 CoordinateInputAction. Once both fields are set up, focus and the soft
 * keyboard go to the latitude field, and a focus-change listener is attached to the root view.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import dralalio.launcher.R;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import kotlin.Unit;

public final class CoordinateBinding extends BindingFunction implements BindingFunctionSpec {

    public final CoordinateStore callback;
    public final CoordinateLocation location;
    public final CoordinateWatcher watcher;
    public final NumberFormat numberFormat;
    public final DecimalFormat decimalFormat;

    public CoordinateBinding(DecimalFormat decimalFormat, CoordinateLocation location, CoordinateStore callback, NumberFormat numberFormat, CoordinateWatcher watcher) {
        // The 2 matches the two arguments that create receives.
        super(2);
        this.decimalFormat = decimalFormat;
        this.location = location;
        this.callback = callback;
        this.numberFormat = numberFormat;
        this.watcher = watcher;
    }

    @Override
    public final Object create(Object arg0, Object arg1) {
        FocusTarget dialog = (FocusTarget) arg0;
        View targetView = (View) arg1;

        // Both groups reuse the same inner ids, so each lookup must start from its own group view;
        // searching from targetView would return the first group's views for both fields.
        View viewGroup1 = targetView.findViewById(R.id.text_input_view_group_1);
        View viewGroup2 = targetView.findViewById(R.id.text_input_view_group_2);
        EditText editTextView1 = viewGroup1.findViewById(R.id.edit_text);
        EditText editTextView2 = viewGroup2.findViewById(R.id.edit_text);
        final TextInputLayout inputLayout1 = viewGroup1.findViewById(R.id.edit_text_input_layout);
        final TextInputLayout inputLayout2 = viewGroup2.findViewById(R.id.edit_text_input_layout);

        Context context = dialog.context;
        Drawable iconLat = DrawableLoader.load(context, R.drawable.arrows_vertical);
        CharSequence hintLat = context.getText(R.string.coordinates_latitude);
        // The location is read once and used for both fields, so the latitude and longitude always
        // come from the same source.
        CoordinateLocation coordinateLocation = this.location;
        // Without a stored location the fields start at fixed default coordinates.
        Number locationLat = coordinateLocation != null ? (Number) Float.valueOf(coordinateLocation.latitude) : Double.valueOf(43.08);
        // A stored latitude is boxed as a Float and a missing one as the Double 43.08, and both go
        // through the same DecimalFormat.
        String formattedLat = decimalFormat.format(locationLat);
        // IME_ACTION_NEXT moves the keyboard from latitude to longitude. The longitude field
        // passes 0 here and gets its action from the listener set below.
        TextInputHelper.setup(inputLayout1, editTextView1, formattedLat, hintLat, null, null, iconLat, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL, true, null, null, EditorInfo.IME_ACTION_NEXT, 1584);

        Drawable iconLon = DrawableLoader.load(context, R.drawable.arrows_horizontal);
        CharSequence hintLon = context.getText(R.string.coordinates_longitude);
        Number locationLon = coordinateLocation != null ? (Number) Float.valueOf(coordinateLocation.longitude) : Double.valueOf(-79.07);
        String formattedLon = decimalFormat.format(locationLon);
        // The watcher is attached only to the longitude field but receives both editors and both
        // layouts, so it can act on the pair.
        CoordinateTextWatcher lonWatcher = new CoordinateTextWatcher(dialog, callback, numberFormat, editTextView1, editTextView2, inputLayout1, inputLayout2, watcher);
        TextInputHelper.setup(inputLayout2, editTextView2, formattedLon, hintLon, null, null, iconLon, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL, true, null, lonWatcher, 0, 2608);
        // The longitude's done action saves the pair.
        editTextView2.setOnEditorActionListener(new LayoutCallback(new CoordinateInputAction(watcher, 1, callback), dialog, inputLayout2, editTextView2, 4));

        // Focus is requested first because showSoftInput acts on the view that currently holds
        // focus.
        editTextView1.requestFocus();
        InputMethodManager inputMethodManager = ((InputMethodsProvider) dialog.inputMethods).inputMethodManager();
        inputMethodManager.showSoftInput(editTextView1, InputMethodManager.SHOW_IMPLICIT);

        targetView.setOnFocusChangeListener(new FocusChangeListener(0, dialog));

        // Unit.INSTANCE is the no-value result that the function-style caller expects.
        return Unit.INSTANCE;
    }
}
