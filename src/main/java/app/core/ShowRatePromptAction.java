package app.core;

import kotlin.Unit;

/**
 * Shows the rate prompt: records it with the tracker, so it is not offered again, and posts it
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
        tracker.markPromptShown();
        eventQueue.post(EVENT);
        return Unit.INSTANCE;
    }
}
