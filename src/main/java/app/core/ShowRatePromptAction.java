package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import dralalio.launcher.R;

import kotlin.Unit;

/**
 * Shows the rate prompt on the settings' activity: rate opens the app's store listing, later
 * dismisses. Once shown it is recorded with the tracker, so it is not offered again, and posted
 * to the event queue.
 */
public final class ShowRatePromptAction extends SuspendLambda implements BindingFunctionSpec {
    public static final String EVENT = "rate_prompt";
    public final RatePromptTracker tracker;
    public final EventQueue eventQueue;

    public ShowRatePromptAction(RatePromptTracker tracker, EventQueue eventQueue, Continuation continuation) {
        super(2, continuation);
        this.tracker = tracker;
        this.eventQueue = eventQueue;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowRatePromptAction) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowRatePromptAction(tracker, eventQueue, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        Activity activity = tracker.owner.activity;
        if (activity == null) {
            return Unit.INSTANCE;
        }
        Intent listing = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        new AlertDialog.Builder(activity).setTitle(R.string.rate_title)
                .setPositiveButton(R.string.rate, (dialog, which) -> ShortcutUtils.startIntent(activity, listing, null))
                .setNegativeButton(R.string.rate_later, null).show();
        tracker.markPromptShown();
        eventQueue.post(EVENT);
        return Unit.INSTANCE;
    }
}
