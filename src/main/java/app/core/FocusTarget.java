package app.core;

import android.content.Context;

/**
 * An input dialog's state: its context, the activity that gives the input methods, and its
 * coroutine scope (callback).
 */
public class FocusTarget extends FocusHost {
    public final Context context;
    public final Object inputMethods;
    public final DialogScope callback;

    public FocusTarget(Object owner, Context context, Object inputMethods, DialogScope callback) {
        super(owner);
        this.context = context;
        this.inputMethods = inputMethods;
        this.callback = callback;
    }
}
