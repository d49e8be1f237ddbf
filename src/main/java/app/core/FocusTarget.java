package app.core;

import android.content.Context;

/**
 * An input dialog's state: its context, the activity that gives the input methods, and its
 * coroutine scope (scope).
 */
public class FocusTarget extends FocusHost {
    public final Context context;
    public final Object inputMethods;
    public final DialogScope scope;

    public FocusTarget(Object owner, Context context, Object inputMethods, DialogScope scope) {
        super(owner);
        this.context = context;
        this.inputMethods = inputMethods;
        this.scope = scope;
    }
}
