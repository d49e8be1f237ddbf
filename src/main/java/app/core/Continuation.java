package app.core;

import kotlin.coroutines.CoroutineContext;

/**
 * The project's name for Kotlin's continuation; every suspend lambda here is one.
 */
public interface Continuation extends kotlin.coroutines.Continuation<Object> {

    /**
     * Hands a completion from the coroutine library on under this type: one of ours is returned
     * as it is, any other is wrapped so that resuming reaches it.
     */
    static Continuation of(kotlin.coroutines.Continuation completion) {
        if (completion == null || completion instanceof Continuation) {
            return (Continuation) completion;
        }
        return new Wrapper(completion);
    }

    final class Wrapper implements Continuation {
        public final kotlin.coroutines.Continuation delegate;

        public Wrapper(kotlin.coroutines.Continuation delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}
