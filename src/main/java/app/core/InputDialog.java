package app.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import kotlinx.coroutines.CoroutineScopeKt;

/**
 * A dialog with text inputs: shows a layout and lets a binding function (EditTextFocusAction,
 * CoordinateBinding) set up its fields.
 */
public final class InputDialog extends FocusTarget {
    public final Dialog dialog;
    public View view;

    public <T extends Context & InputMethodsProvider> InputDialog(T activity) {
        super(activity, activity, activity, new DialogScope());
        this.dialog = new Dialog(activity);
        dialog.setOnDismissListener(d -> CoroutineScopeKt.cancel(scope, null));
    }

    public View show(int layoutRes, BindingFunctionSpec binding) {
        view = LayoutInflater.from(context).inflate(layoutRes, null);
        dialog.setContentView(view);
        dialog.show();
        binding.invoke(this, view);
        return view;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
