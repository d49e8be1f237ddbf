/*
 * Sets up a dialog's text field when the dialog's view is bound. It finds the TextInputLayout and
 * its EditText, caps multi-line input at 10 lines and runs the optional beforeBind callback at
 * once. The other two callbacks are wrapped and handed to TextInputHelper.configure together with
 * the display settings. Last, it focuses the field, shows the soft keyboard through the owner's
 * InputMethodManager and adds a focus-change listener. The receiver must be an InputDialog whose
 * owner is an InputHost.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import dralalio.launcher.R;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;

public final class EditTextFocusAction extends BindingFunction
        implements BindingFunctionSpec {

    public final int flags;
    public final PostInitCallback beforeBind;
    public final PostInitCallback postBind;
    public final PostInitCallback afterBind;
    public final CharSequence hint;
    public final CharSequence errorText;
    public final CharSequence helperText;
    public final CharSequence counterText;
    public final Drawable startIcon;
    public final boolean singleLine;

    public EditTextFocusAction(
            int flags, PostInitCallback beforeBind, PostInitCallback postBind,
            PostInitCallback afterBind, CharSequence hint,
            CharSequence errorText, CharSequence helperText,
            CharSequence counterText, Drawable startIcon, boolean singleLine) {
        super(2);
        this.flags = flags;
        this.beforeBind = beforeBind;
        this.postBind = postBind;
        this.afterBind = afterBind;
        this.hint = hint;
        this.errorText = errorText;
        this.helperText = helperText;
        this.counterText = counterText;
        this.startIcon = startIcon;
        this.singleLine = singleLine;
    }

    @Override
    public final Object invoke(Object receiver, Object view) {
        // Any receiver other than an InputDialog throws ClassCastException here.
        FocusHost host = (InputDialog) receiver;
        // This is true only when every bit of TYPE_TEXT_FLAG_MULTI_LINE is set, as with
        // TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_MULTI_LINE, and then the field is limited to 10 lines.
        boolean multiline = (flags & InputType.TYPE_TEXT_FLAG_MULTI_LINE) == InputType.TYPE_TEXT_FLAG_MULTI_LINE
                ? true
                : false;
        // The bound view must contain edit_text_input_layout, and that layout must contain
        // edit_text, or a later call fails on null.
        TextInputLayout layout = ((View) view).findViewById(R.id.edit_text_input_layout);
        EditText field = layout.findViewById(R.id.edit_text);
        if (multiline) {
            field.setMaxLines(10);
        }
        // beforeBind runs at once, before configure applies the hint, error text, helper text,
        // counter, icon and flags, so it sees the field in its raw state.
        PostInitCallback beforeCallback = beforeBind;
        if (beforeCallback != null) {
            beforeCallback.onInit(host, layout, field);
        }
        PostInitCallback postCallback = postBind;
        LayoutCallback beforeAction = null;
        // postBind and afterBind are not run here: they are wrapped with the host, layout and
        // field and passed to configure, and each stays null when its callback is absent.
        if (postCallback != null) {
            beforeAction = new LayoutCallback(postCallback, host, layout, field, 4);
        }
        PostInitCallback afterCallback = afterBind;
        TextCallback regularAction = null;
        if (afterCallback != null) {
            regularAction = new TextCallback(afterCallback, host, layout, field, 1);
        }
        TextInputHelper.configure(
                layout, field, hint, errorText, helperText, counterText,
                startIcon, flags, singleLine, beforeAction, regularAction,
                0, 2048);
        host.getClass();
        // Focus and the soft keyboard come after configure, so the field is fully set up before
        // input appears.
        field.requestFocus();
        ((InputHost) host.owner).getInputMethodManager().showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
        // The listener is added after requestFocus, so the first gain of focus does not reach it.
        field.setOnFocusChangeListener(
                new FocusChangeListener(0, host));
        return Unit.INSTANCE;
    }
}
