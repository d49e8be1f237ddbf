package app.core;

/**
 * Base of the suspend lambdas: Kotlin's own SuspendLambda, so the coroutine library starts and
 * resumes them. Subclasses write create with this package's Continuation type.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Continuation {

    public SuspendLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Object value, Continuation completion);

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return create(value, Continuation.of(completion));
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
