package app.core;

import kotlin.coroutines.CoroutineContext;

/**
 * Continuation under the name SaveNotificationAction uses.
 */
public interface SuspendCallback extends Continuation {

    /** One of ours is returned as it is; any other completion is wrapped so resuming reaches it. */
    static SuspendCallback of(kotlin.coroutines.Continuation completion) {
        if (completion == null || completion instanceof SuspendCallback) {
            return (SuspendCallback) completion;
        }
        return new SuspendCallback() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                completion.resumeWith(result);
            }
        };
    }
}
