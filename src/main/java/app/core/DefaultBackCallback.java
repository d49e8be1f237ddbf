package app.core;

import android.window.OnBackInvokedCallback;

/** Runs its action when the system back gesture is invoked. */
public final class DefaultBackCallback implements OnBackInvokedCallback {
    public final Runnable onBack;

    public DefaultBackCallback(Runnable onBack) {
        this.onBack = onBack;
    }

    @Override
    public final void onBackInvoked() {
        onBack.run();
    }
}
