package app.core;

/**
 * Suspend-lambda base under the name SaveNotificationAction uses; create takes and gives a
 * SuspendCallback.
 */
public abstract class SuspendingBlock extends SuspendLambda implements SuspendCallback {

    public SuspendingBlock(int arity, SuspendCallback completion) {
        super(arity, completion);
    }

    public abstract SuspendCallback create(Object value, SuspendCallback completion);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(value, SuspendCallback.of(completion));
    }
}
